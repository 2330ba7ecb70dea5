package com.netflix.games.social.ui.webview

/**
 * Status of the social WebView's JavaScript bridge: NONE, LOADING, READY_FOR_INIT, READY, and
 * ERROR once setup has failed after its retries.
 */
enum class BridgeStatus {
    NONE,
    LOADING,
    READY_FOR_INIT,
    READY,
    ERROR,
}
