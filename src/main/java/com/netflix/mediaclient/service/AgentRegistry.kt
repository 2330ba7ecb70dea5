package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.visibility.SdkUiVisibility

/**
 * The platform's agents, found by name or by class; agents look up the ones they depend on here.
 */
interface AgentRegistry {
    fun getAgentByName(name: String): Agent?

    fun <T : Agent> getAgent(clazz: Class<T>): T?

    /**
     * Throws IllegalStateException when no agent of that class is registered.
     */
    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>)

    fun getHandlerThread(): HandlerThread

    /**
     * The activity tracker, for the current activity and foreground changes.
     */
    fun getActivityProvider(): AppVisibility

    fun getLifecycleProvider(): AppVisibility

    /**
     * The activity tracker, for whether the SDK's own screens are shown.
     */
    fun getNetflixUiVisibility(): SdkUiVisibility

    /**
     * The store the games on the device share (SSO token, shared sign-out, device id).
     */
    fun getNgpStoreApi(): NgpStoreApi
}
