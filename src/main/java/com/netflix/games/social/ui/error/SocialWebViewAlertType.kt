package com.netflix.games.social.ui.error

/**
 * What failed in the social WebView: its JavaScript bridge, its setup or the network. The type
 * picks the alert shown and the delay before a setup retry.
 */
enum class SocialWebViewAlertType {
    BRIDGE,
    INIT,
    NETWORK,
}

/** The name the WebView's retry timeouts use for the same failure kinds. */
typealias ErrorType = SocialWebViewAlertType
