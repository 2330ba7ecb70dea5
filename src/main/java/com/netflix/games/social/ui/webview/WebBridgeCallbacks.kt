package com.netflix.games.social.ui.webview

/**
 * Status calls of the page's JavaScript bridge (webBridgeReady, webReady, unrecoverableError).
 */
interface WebBridgeCallbacks {
    fun onWebBridgeReady()

    fun onWebReady()

    fun onWebClientUnrecoverableError()

    /** The bridge's name for [onWebClientUnrecoverableError]. */
    fun onUnrecoverableError() = onWebClientUnrecoverableError()
}

/** The bridge's name for its status listeners. */
typealias LatestDiffListener = WebBridgeCallbacks

/**
 * Calls of the page while it initializes, loads and shows alerts. The bridge's viewReady is
 * [onLoaded] and its initializationError is [onInitializationError].
 */
interface WebBridgeInitCallbacks {
    fun onInitializationError()

    fun onLoaded()

    fun onInitialized()

    fun onReloaded()

    fun onAlert(alert: WebViewAlert)

    fun onViewReady() = onLoaded()

    fun onTotalFailure() = onInitializationError()

    /** The page asks to close the social view; only a screen that shows it acts on this. */
    fun onCloseWebView() {}

    /** The page asks to go back to the game; only a screen that shows it acts on this. */
    fun onGoToGame() {}
}

/** The bridge's name for its page listeners. */
typealias LatestDiffAndResetListener = WebBridgeInitCallbacks
