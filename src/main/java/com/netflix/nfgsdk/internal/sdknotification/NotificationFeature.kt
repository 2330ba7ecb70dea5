package com.netflix.nfgsdk.internal.sdknotification

internal object NotificationFeature {
    /**
     * Fixed at true; this object offers no way to change it at runtime.
     */
    val isEnabled = true

    /**
     * Whether the SDK notification queue shows the in-game popups, achievements' among them;
     * GameFeaturesAgent starts it whenever the feature is enabled.
     */
    fun isStarted() = isEnabled
}
