package com.netflix.games.social.ui

/**
 * Timeouts, in seconds, for setting up and opening the WebView.
 *
 * @param backgroundSetupTimeoutSeconds timeout for setting up the view in the background.
 * @param openViewSetupTimeoutSeconds timeout for setting up the view when opening it.
 * @param openViewTimeoutSeconds timeout for opening the view.
 */
data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = 60,
    val openViewSetupTimeoutSeconds: Int = 10,
    val openViewTimeoutSeconds: Int = 10,
) {
    /** The same timeouts under the names the social WebView reads. */
    val setupTimeout: Int get() = backgroundSetupTimeoutSeconds
    val loadGameSetupTimeout: Int get() = openViewSetupTimeoutSeconds
    val loadingTimeout: Int get() = openViewTimeoutSeconds

    /**
     * An empty companion object still lets extension members be declared on
     * WebViewConfig.Companion.
     */
    companion object 
}
