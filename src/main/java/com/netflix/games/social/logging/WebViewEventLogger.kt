/*
 * Turns web-view bridge, alert, error and restart callbacks into CL discrete events and sessions,
 * and sends them through a ClLogger. Every event carries the title id held in the companion, the
 * bridge version and the game play session id from the platform provider. Most events also carry a
 * TrackingInfo built fresh at call time from the app's foreground state and the network state. The
 * session methods create a session, log it and return it; the caller must pass that same object to
 * onSessionEnded, onSessionCanceled or onActionFailed to close it. setTitleId should run before
 * any logging, or the title id is null.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.mobile.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.AppContextHolder
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.connectivity.NetworkState
import com.netflix.games.connectivity.NetworkStateImpl
import com.netflix.games.social.network.SocialResults
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.BridgeInitInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewRequest
import com.netflix.games.social.ui.webview.WebViewSource
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.TrackingInfos

import org.json.JSONObject

/**
 * Looks the code up in the SocialResults error-name table, and falls back to "UNKNOWN_ERROR" when
 * the lookup gives null. The numeric code is always kept as a string, so code 8003 with no name
 * entry yields ("UNKNOWN_ERROR", "8003"). The third argument is fixed to true.
 */
private fun errorDetails(errorId: Int) = SocialResults.Failure.Codes.errorNames().get(errorId).let { errorString ->
    ErrorDetails(
        errorString ?: "UNKNOWN_ERROR",
        errorId.toString(),
        true,
        null,
        null,
    )
}

// Maps the web view error codes to CL error reasons.
private fun toErrorReason(code: Int?) = when (code) {
    // Each listed code maps to exactly one reason. Any unlisted code, and null, falls to
    // invalidState, so code 9000 is logged as invalidState.
    8000 -> ErrorReason.initializationError
    8001 -> ErrorReason.unrecoverableError
    8002 -> ErrorReason.failedToLoad
    8003 -> ErrorReason.didNotReceiveURLLoaded
    8004 -> ErrorReason.missingAutoLoginToken
    8005 -> ErrorReason.didNotReceiveWebBridgeReady
    8007 -> ErrorReason.timedOut
    null -> ErrorReason.invalidState
    else -> ErrorReason.invalidState
}

/**
 * Send the proper WebView events to CL.
 */
class WebViewEventLogger(
    private val logger: ClLogger = DefaultClLogger(),
    private val bridgeVersion: String = "1.9.0",
    private val networkState: NetworkState = NetworkStateImpl(AppContextHolder.getContext()),
) : WebViewEventSink {

    /**
     * A reason's ordinal and name both go into the restart tracking data, so reordering or
     * renaming these constants changes the logged restartReasonCode and restartReasonName values.
     */
    enum class RestartReason {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE,
    }

    /**
     * The tracking info here is the current app and network state merged with the reason keys. A
     * null reason logs only the state keys.
     */
    override fun onRestart(reason: RestartReason?) {
        logger.logEvent(
            InitializationRestart(
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildRestartInfo(reason),
            )
        )
    }

    override fun onBridgeInit(bridgeInfo: BridgeInitInfo) {
        // Feature values are flattened to their toString forms, in list order, before they are
        // logged.
        val features = bridgeInfo.features.map { it.toString() }.toTypedArray()
        logger.logEvent(
            WebBridgeInit(
                features,
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    override fun onMessageReceived(rawMessage: String) {
        // The raw bridge text is logged as is, with direction webToNative and no request attached.
        logger.logEvent(
            BridgeMessageReceived(
                rawMessage,
                null,
                BridgeMessageDirection.webToNative,
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    override fun onMessageSent(rawMessage: String, request: WebViewRequest?) {
        // Unlike the received case, this carries the request behind the message, which may be
        // null, and the direction nativeToWeb.
        logger.logEvent(
            BridgeMessageSent(
                rawMessage,
                request,
                BridgeMessageDirection.nativeToWeb,
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    override fun onUnrecoverableError(code: Int) {
        // The same code feeds both toErrorReason and errorDetails, so an unknown code logs
        // invalidState together with "UNKNOWN_ERROR" details.
        logger.logEvent(
            UnrecoverableError(
                null,
                toErrorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    override fun onAlertPresented(alert: WebViewAlert) {
        // An alert with no id is logged with -1. The alert is serialized with toJson and parsed
        // back, so toJson must return JSON object text, or the JSONObject constructor throws
        // JSONException.
        logger.logEvent(
            AlertPresented(
                titleId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                bridgeVersion,
                alert.alertId?.toLong() ?: -1,
                JSONObject(alert.toJson()),
                AppView.webView,
                false,
                buildTrackingInfo()
            )
        )
    }

    override fun onAlertPresented(alertId: Long) {
        // For an alert known only by its id, the id fills both the second argument and the
        // alert-id slot, and the alert data is an empty JSON object.
        logger.logEvent(
            AlertPresented(
                titleId,
                alertId,
                NetflixPlatformProvider.gamePlaySessionId,
                bridgeVersion,
                alertId,
                JSONObject(),
                AppView.webView,
                false,
                buildTrackingInfo()
            )
        )
    }

    override fun onAlertClosed(alert: WebViewAlert, type: AlertType) {
        // toAction maps the close type to cancel or confirm. The command is always
        // WebViewAlertCloseCommand.
        logger.logEvent(
            AlertClosed(
                titleId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                type.toAction(),
                bridgeVersion,
                alert.alertId?.toLong() ?: -1,
                JSONObject(alert.toJson()),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                buildTrackingInfo()
            )
        )
    }

    override fun onError(code: Int) {
        // Logs the same event as the two-argument overload would with a null detail.
        logger.logEvent(
            ErrorOccurred(
                null,
                toErrorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )

    }

    override fun onError(code: Int, detail: Any?) {
        // detail is passed through unchanged as the fourth field of the event.
        logger.logEvent(
            ErrorOccurred(
                null,
                toErrorReason(code),
                ErrorType.socialApi,
                detail,
                null,
                errorDetails(code),
                titleId,
                bridgeVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Initialization action
     */
    override fun startInitialization(): Session {
        // The Initialization session is logged as started and returned. It stays open until the
        // caller passes it to one of the session-end methods.
        return Initialization(
            titleId,
            AppView.webView,
            NetflixPlatformProvider.gamePlaySessionId,
            null,
            bridgeVersion,
            null,
            buildTrackingInfo()
        ).also {
            logger.logSession(it)
        }
    }

    /**
     * Presentation session.
     */
    override fun startPresentation(): Session {

        // Logged as started like the other sessions. Its tracking info reflects the app and
        // network state at the moment presentation begins.
        return WebViewPresentation(
            titleId,
            NetflixPlatformProvider.gamePlaySessionId,
            bridgeVersion,
            AppView.webView,
            buildTrackingInfo()
        ).also {
            logger.logSession(
                it
            )
        }
    }

    /**
     * Open view action.
     */
    override fun openView(request: WebViewRequest?): Session {
        // The reported view follows the request's source. A null request and a null source both
        // give webView, because request?.source is then null.
        return OpenView(
            titleId,
            AppView.webView,
            null,
            when (request?.source) {
                // The three sheet sources all report the same in-game player card view.
                WebViewSource.ACTION_SHEET, WebViewSource.BLOCK_PLAYER_SHEET, WebViewSource.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
                WebViewSource.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
                WebViewSource.FRIENDS_LIST -> AppView.gameSocialFriendsList
                WebViewSource.PRIVACY_SETTINGS -> AppView.privacySettings
                null -> AppView.webView
            },
            NetflixPlatformProvider.gamePlaySessionId,
            request,
            bridgeVersion,
            buildTrackingInfo()
        ).also {
            logger.logSession(
                it
            )
        }
    }

    /**
     * Ends the action as failed with no error string.
     */
    override fun onActionFailed(action: Session) {
        logger.logSessionEnded(ActionFailed(action, null))
    }

    /**
     * Cancel and end wrap the session object that a start method returned.
     */
    override fun onSessionCanceled(action: Session) = logger.logSessionEnded(SessionCanceled(action))
    override fun onSessionEnded(action: Session) = logger.logSessionEnded(SessionEnded(action))
    /**
     * The failure carries the error name from errorDetails, for example "UNKNOWN_ERROR" for a code
     * with no entry in the table.
     */
    override fun onActionFailed(action: Session, code: Int) {
        logger.logSessionEnded(ActionFailed(action, errorDetails(code).errorString))
    }

    /**
     * Starts from the current state tracking data and overlays the reason keys on it, so a reason
     * key overwrites any state key of the same name. For PROFILE_CHANGE this adds
     * restartReasonCode 6 and restartReasonName "PROFILE_CHANGE" to appState and the network
     * flags.
     */
    private fun buildRestartInfo(reason: RestartReason?): TrackingInfo {
        val oldTrackingInfo = buildTrackingInfo()
        // The TrackingInfo is round-tripped through toString, so its string form must be JSON text
        // that the JSONObject constructor can parse.
        val oldTrackingData = oldTrackingInfo?.let { JSONObject(it.toString()) } ?: JSONObject()
        val newTrackingInfo = reason?.let {
            JSONObject().apply {
                put(WebViewEventTags.restartReasonCode, reason.ordinal)
                put(WebViewEventTags.restartReasonName, reason.name)
            }.let { TrackingInfos.toTrackingInfo(it) }
        }
        // A null reason leaves this object empty, so the loop below copies nothing.
        val newTrackingData = newTrackingInfo?.let { JSONObject(it.toString()) } ?: JSONObject()
        newTrackingData.keys().forEach {
            oldTrackingData.put(it, newTrackingData[it])
        }
        val builtTrackingInfo = oldTrackingData.let { TrackingInfos.toTrackingInfo(it) }
        return builtTrackingInfo
    }

    private fun buildTrackingInfo(): TrackingInfo {
        // A null anywhere in the platform chain counts as not in the foreground, so appState
        // becomes backgrounded.
        val platformConnected = NetflixPlatformProvider.netflixPlatformProperty?.platformServices()?.appLifecycle()?.isInForeground() ?: false
        val appState = if (platformConnected) AppStateType.foregrounded else AppStateType.backgrounded
        val trackingData = JSONObject().apply {
            put(WebViewEventTags.appState, appState)
            // The network flags are read on every call, so each event shows the connectivity at
            // the moment it was logged.
            put(WebViewEventTags.networkAvailable, networkState.isAvailable)
            put(WebViewEventTags.networkConstrained, networkState.isConstrained)
            put(WebViewEventTags.networkCellular, networkState.isCellular)
        }
        return TrackingInfos.toTrackingInfo(trackingData)
    }

    companion object {
        /**
         * The id is stored in the companion, so every instance shares it. It stays null until
         * setTitleId runs, and events built before then carry null.
         */
        private var titleId:Long? = null
        fun setTitleId(titleId: Long?) { Companion.titleId = titleId }
    }

}

/**
 * These key names appear in the logged tracking JSON, so changing one renames that field in every
 * event that uses it.
 */
object WebViewEventTags {
    const val appState = "appState"
    const val networkAvailable = "networkAvailable"
    const val networkConstrained = "networkConstrained"
    const val networkCellular = "networkCellular"
    const val restartReasonCode = "restartReasonCode"
    const val restartReasonName = "restartReasonName"
}

/**
 * The when is exhaustive, so adding an AlertType constant will not compile until it is mapped
 * here.
 */
private fun AlertType.toAction() = when(this){
    AlertType.CANCEL -> AlertActionType.cancel
    AlertType.CONFIRM -> AlertActionType.confirm
}
