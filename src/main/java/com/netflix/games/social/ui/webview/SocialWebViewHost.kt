package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.WebViewConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * The social WebView as the social agent drives it: [setup] loads the social web app with the
 * given timeouts, and [gameplaySessionStatus] reports the state of its JavaScript bridge.
 */
interface SocialWebViewHost {
    val gameplaySessionStatus: StateFlow<BridgeStatus>

    suspend fun setup(config: WebViewConfig)
}
