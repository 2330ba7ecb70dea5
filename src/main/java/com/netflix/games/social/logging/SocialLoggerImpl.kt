/*
 * Turns the social web view's session and event calls into CL Logger calls, implementing
 * SocialEvents. trackInit stores the gameplay session id, and every session and event built
 * afterwards carries it, so anything logged before trackInit carries null. Load and command
 * sessions are plain WebViewPresentation sessions that callers end, fail or cancel by id. All
 * error paths meet in the private logError, which writes to Logcat and logs an ErrorOccurred, and
 * reasonFor turns numeric codes into an ErrorReason.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.social.events.SocialEvents
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameSessionInfo
import com.netflix.games.social.ui.webview.WebCommandType
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * Logs the social WebView's sessions and events to CL, for the web view and for the screen that
 * shows it. Sessions are WebViewPresentation sessions; a failed session logs an ErrorOccurred
 * before it ends.
 */
class SocialLoggerImpl : SocialEvents {
    /** Why the web view was reset: by its bridge, or by the screen that shows it. */
    enum class ResetReason {
        /**
         * Only the constant's name is used, in reportReset's debug log line; the CL event that
         * reportReset sends carries none of it.
         */
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE,
    }

    /**
     * Null until trackInit; each later trackInit replaces it.
     */
    private var playSessionId: String? = null

    /**
     * Returned so the caller can later end, fail or cancel it by its id.
     */
    override fun startSession(): Session =
        WebViewPresentation(null, playSessionId, null, null, null).also { Logger.startSession(it) }

    override fun startLoadSession(): Session = startSession()

    /**
     * The code picks the reason through reasonFor, e.g. 8007 gives didNotReceiveWebBridgeReady.
     */
    override fun failLoadSession(session: Session, code: Int) {
        reportError(code)
        Logger.endSession(session.id)
    }

    override fun startCommandSession(type: WebCommandType): Session = startSession()

    override fun endSession(session: Session) {
        Logger.endSession(session.id)
    }

    /**
     * No code is known here, so the error event carries a null code and the invalidState reason.
     */
    override fun failSession(session: Session) {
        logError(null, ErrorReason.invalidState, "command session failed")
        Logger.endSession(session.id)
    }

    /**
     * Cancelled rather than ended, and no error event is logged.
     */
    override fun cancelSession(session: Session) {
        Logger.cancelSession(session.id)
    }

    override fun trackInit(data: GameSessionInfo) {
        playSessionId = data.gameplaySessionId
        Logger.logEvent(WebBridgeInit(data.capabilities.map { it.toString() }.toTypedArray(), data.gameId?.toLong(), null, playSessionId, null, null))
    }

    override fun trackCommand(name: String, type: WebCommandType) {
        Logger.logEvent(BridgeMessageSent(name, type.name, BridgeMessageDirection.nativeToWeb, null, null, playSessionId, null, null, null))
    }

    override fun trackAlertResponse(alert: WebViewAlert, type: AlertType) {
        // Text that is not valid JSON yields a null payload instead of throwing.
        val json = runCatching { JSONObject(alert.alertAsString) }.getOrNull()
        Logger.logEvent(AlertClosed(null, alert.alertId?.toLong(), playSessionId, type, null, null, json, null, null, null, null))
    }

    override fun reportReset(error: ResetReason) {
        Log.d(TAG, "bridge reset: $error")
        Logger.logEvent(InitializationRestart(null, null, playSessionId, null, null, null))
    }

    override fun reportError(code: Int) {
        logError(code, reasonFor(code), null)
    }

    /**
     * toInt keeps only the low 32 bits: 4294975296 becomes 8000 and so maps to
     * initializationError.
     */
    override fun logError(code: Long) = reportError(code.toInt())

    override fun logAlert(alert: WebViewAlert) {
        val json = runCatching { JSONObject(alert.alertAsString) }.getOrNull()
        Logger.logEvent(AlertPresented(null, alert.alertId?.toLong(), playSessionId, null, null, json, AppView.webView, true, null))
    }

    /**
     * The reason is failedToLoad whatever the code, unlike reportError, and the message is kept.
     */
    override fun reportWebViewError(code: Int, message: String) {
        logError(code, ErrorReason.failedToLoad, message)
    }

    private fun logError(code: Int?, reason: ErrorReason, message: String?) {
        Log.e(TAG, "social webview error $code $reason $message")
        Logger.logEvent(ErrorOccurred(code?.toString(), reason, null, null, message, null, null, null, playSessionId, null, null, null))
    }

    /**
     * Codes not listed fall to failedToLoad, so reportError(404) logs failedToLoad with code
     * "404".
     */
    private fun reasonFor(code: Int): ErrorReason = when (code) {
        8000 -> ErrorReason.initializationError
        8001 -> ErrorReason.unrecoverableError
        8004 -> ErrorReason.missingAutoLoginToken
        8007 -> ErrorReason.didNotReceiveWebBridgeReady
        else -> ErrorReason.failedToLoad
    }

    private companion object {
        const val TAG = "nf_SocialLogger"
    }
}
