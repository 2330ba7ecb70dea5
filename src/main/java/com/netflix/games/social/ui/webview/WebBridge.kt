package com.netflix.games.social.ui.webview

/**
 * The object registered as "nfandroid" in the social WebView: the live [SocialWebBridge] or,
 * during cleanup, the [NoOpWebBridge], which keeps no listeners.
 */
interface WebBridge {
    fun removeDiffListener(diffListener: LatestDiffListener) {}

    fun removeDiffAndResetListener(diffAndResetListener: LatestDiffAndResetListener) {}
}
