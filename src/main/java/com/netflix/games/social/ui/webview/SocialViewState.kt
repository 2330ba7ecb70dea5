package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.SocialWebViewAlertType

/**
 * What the social web page reports to the screen that shows it: loaded, initialized, reloaded,
 * an alert to show, or an error with its code.
 */
sealed class SocialViewState {
    data class Error(val code: Int, val type: SocialWebViewAlertType) : SocialViewState()

    object Loaded : SocialViewState()

    object Initialized : SocialViewState()

    object Reloaded : SocialViewState()

    data class Alert(val alert: WebViewAlert) : SocialViewState()
}
