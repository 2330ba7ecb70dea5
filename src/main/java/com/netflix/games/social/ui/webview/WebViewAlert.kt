/*
 * Holds an alert that the page asks the app to show, with fields keyed by the Gson names of the
 * page's JSON, together with that JSON's raw text.
 */
package com.netflix.games.social.ui.webview

import com.google.gson.annotations.SerializedName

data class WebViewAlert(
    @SerializedName("alertId") val alertId: Number?,
    @SerializedName("contentTitle") val contentTitle: String,
    @SerializedName("contentDescription") val contentDescription: String,
    @SerializedName("primaryButtonText") val primaryButtonText: String,
    @SerializedName("primaryButtonType") val primaryButtonType: AlertType,
    @SerializedName("secondaryButtonText") val secondaryButtonText: String?,
    @SerializedName("secondaryButtonType") val secondaryButtonType: AlertType?,
    var alertAsString: String = "",
) {
    /** The alert's JSON as the page sent it; the bridge sets it under this name. */
    var originalJson: String
        get() = alertAsString
        set(value) {
            // originalJson has no storage of its own. It reads and writes alertAsString, which as
            // a constructor property counts in equals, hashCode and copy.
            alertAsString = value
        }
}
