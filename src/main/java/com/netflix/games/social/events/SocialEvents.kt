package com.netflix.games.social.events

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialLoggerImpl
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameSessionInfo
import com.netflix.games.social.ui.webview.WebCommandType
import com.netflix.games.social.ui.webview.WebViewAlert

/**
 * What the social WebView reports: its load session (setup until the page is ready), a command
 * session per navigation command, the commands and alert answers sent to the page, and its errors;
 * and what the screen that shows it reports: its session, the alerts it shows and its errors.
 */
interface SocialEvents {
    fun startSession(): Session

    fun startLoadSession(): Session

    fun failLoadSession(session: Session, code: Int)

    fun startCommandSession(type: WebCommandType): Session

    fun endSession(session: Session)

    fun failSession(session: Session)

    fun cancelSession(session: Session)

    fun trackInit(data: GameSessionInfo)

    fun trackCommand(name: String, type: WebCommandType)

    fun trackAlertResponse(alert: WebViewAlert, type: AlertType)

    fun reportReset(error: SocialLoggerImpl.ResetReason)

    fun reportError(code: Int)

    fun logError(code: Long)

    fun logAlert(alert: WebViewAlert)

    fun reportWebViewError(code: Int, message: String)
}
