package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.SocialWebViewAlertType

/**
 * What the social web page reports to the screen that shows it: loaded, initialized, reloaded,
 * an alert to show, an error with its code and source, setup failed for good, the page asks to
 * close or to go back to the game, or none.
 */
sealed class SocialViewState {
    data class Error(val code: Int, val source: SocialWebViewAlertType) : SocialViewState()

    object None : SocialViewState()

    object Failed : SocialViewState()

    object Closed : SocialViewState()

    object GoToGame : SocialViewState()

    object Loaded : SocialViewState()

    object Initialized : SocialViewState()

    object Reloaded : SocialViewState()

    data class Alert(val alert: WebViewAlert) : SocialViewState()
}
