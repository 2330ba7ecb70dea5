package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorType

/**
 * Sealed, so a when over WebViewEvent must cover every subtype listed here.
 */
sealed class WebViewEvent {
    data class Error(
        val code: Int,
        val type: ErrorType,
    ) : WebViewEvent()

    /**
     * equals accepts any Ready instance, not only this reference, so a second instance created
     * outside normal object access still matches.
     */
    object Ready : WebViewEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Ready
        override fun hashCode(): Int = -1934913365
        override fun toString(): String = "isValid"
    }

    object Closed : WebViewEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Closed
        override fun hashCode(): Int = 422704235
        override fun toString(): String = "putMetric"
    }

    object Loading : WebViewEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading
        override fun hashCode(): Int = 208682789
        override fun toString(): String = "diff"
    }

    object Loaded : WebViewEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Loaded
        override fun hashCode(): Int = -1977337912
        override fun toString(): String = "getMetric"
    }

    /**
     * Carries the parsed alert, whose id is passed back through onAlertClose when the alert is
     * dismissed.
     */
    data class ShowAlert(
        val alert: WebViewAlert,
    ) : WebViewEvent()

    /** Loading the page failed; the screen ends its render session as failed. */
    object RenderFailed : WebViewEvent()

    /** The page asked to go back to the game: every SDK screen closes. */
    object FinishActivities : WebViewEvent()

    /** The app went to the background while the screen shows: the web view is reset. */
    object ResetWebView : WebViewEvent()
}
