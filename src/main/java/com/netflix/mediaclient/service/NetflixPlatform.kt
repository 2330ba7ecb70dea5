package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {
    val isInitialized: Boolean

    suspend fun awaitInitialization(): Status

    /**
     * Nullable. getGamePlaySessionId treats a null registry as no session id.
     */
    fun getAgentRegistry(): AgentRegistry?

    /**
     * The same agent registry, under the name NetflixSdkImpl and the cloud save client read.
     */
    val serviceManager: AgentRegistry

    /**
     * The key NetflixSdkImpl hands to the crash reporter.
     */
    val sdkKey: String

    fun addInitListener(listener: PlatformInitListener)

    fun initialize()
}
