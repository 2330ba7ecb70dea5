package com.netflix.nfgsdk.internal.sdknotification

internal object NotificationFeature {
    /**
     * Fixed at true; this object offers no way to change it at runtime.
     */
    val isEnabled = true
}
