/*
 * Reads two messaging switches, easy mode and the disabling of auto push consent, from the app's
 * manifest meta-data; in debug builds either can be overridden through a string preference. Auto
 * push consent is forced off whenever easy mode is off, so the easy-mode check runs before
 * anything else. The meta-data is fetched lazily from AppHolder.app, which must be available by
 * the first call.
 */
package com.netflix.fcm

import android.content.pm.PackageManager
import com.netflix.games.AppHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.DebugUtils

/** The name the menu's settings screen reads these flags under. */
typealias FcmFlags = MessagingFlags

object MessagingFlags {
    private const val TAG = "nf_MessagingOnboardingFlags"

    /**
     * The package lookup runs on first access, and the resulting Bundle is cached for the lifetime
     * of the object.
     */
    private val metaData by lazy {
        AppHolder.app.packageManager
            .getApplicationInfo(AppHolder.app.packageName, PackageManager.GET_META_DATA).metaData
    }

    fun isEasyModeEnabled(): Boolean {
        if (DebugUtils.isDebugBuild()) {
            val override = PreferenceUtils.getStringPref(AppHolder.app, "automation_ngpEnableMessagingEasyMode", null)
            if (override != null) {
                // toBooleanStrictOrNull accepts only exactly "true" or "false"; any other value,
                // such as "TRUE" or "1", falls through to the manifest value.
                val value = override.toBooleanStrictOrNull()
                if (value != null) {
                    Log.warn(TAG, "Messaging easy mode test override enabled: $value")
                    return value
                }
            }
        }
        // A missing key reads as false.
        val enabled = metaData.getBoolean("com.netflix.nfgsdk.ngpEnableMessagingEasyMode", false)
        Log.info(TAG, "Messaging easy mode enabled in manifest: $enabled")
        return enabled
    }

    fun isAutoPushConsentDisabled(): Boolean {
        // While easy mode is off, neither the override nor the manifest value for auto push
        // consent is consulted.
        if (!isEasyModeEnabled()) {
            Log.warn(TAG, "Messaging auto push consent disabled because easy mode is not enabled")
            return true
        }
        if (DebugUtils.isDebugBuild()) {
            val override = PreferenceUtils.getStringPref(AppHolder.app, "automation_ngpDisableAutoPushConsent", null)
            if (override != null) {
                val value = override.toBooleanStrictOrNull()
                if (value != null) {
                    Log.warn(TAG, "Messaging test override for auto push consent disabled: $value")
                    return value
                }
            }
        }
        val disabled = metaData.getBoolean("com.netflix.nfgsdk.ngpDisableAutoPushConsent", false)
        Log.info(TAG, "Messaging auto push consent disabled in manifest: $disabled")
        return disabled
    }

    /** Messaging onboarding is what easy mode turns on. */
    fun messagingOnboardingEnabled(): Boolean = isEasyModeEnabled()

    /** The default push consent flow is the auto push consent. */
    fun defaultPushConsentFlowDisabled(): Boolean = isAutoPushConsentDisabled()
}
