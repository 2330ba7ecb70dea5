/*
 * Builds the JavaScript calls that the native side sends into the page's window.webBridge object,
 * each paired with a short command label. Every builder puts its arguments into the script text,
 * logs the script under the object's tag and returns a BridgeMessage. The openView builders also
 * keep the ViewRequest they serialised. The parameterless members are getters, so each read builds
 * and logs a new message.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject
import com.netflix.games.social.ui.webview.SocialComposite as SocialView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Loggable

internal object WebBridgeScripts : Loggable("nf_WebBridgeHelper") {

    /**
     * script is the full JavaScript to run and command names the bridge method it calls. Only the
     * openView builders set openViewParams.
     */
    data class BridgeMessage(
        val script: String,
        val command: String,
        val openViewParams: ViewRequest? = null,
    )

    /**
     * Inserts GameSessionInfo's JSON text unchanged as the init argument, giving
     * window.webBridge.init({"gameId":7,...}).
     */
    fun initWebBridge(gameSessionInfo: GameSessionInfo): BridgeMessage =
        gameSessionInfo.toString().let { info ->
            val cmd = "window.webBridge.init($info)"
            Log.debug(logTag, "getInitWebBridgeScript: $cmd")
            BridgeMessage("$cmd", "init")
        }

    val openFriendsList: BridgeMessage
        get() = ViewRequest(SocialView.FRIENDS_LIST).let { msg ->
            val cmd = "window.webBridge.social.openView($msg)"
            Log.debug(logTag, "getOpenFriendsListScript: $cmd")
            BridgeMessage("$cmd", "openView", msg)
        }

    /**
     * The three player sheets differ only in the view. Each wraps playerId in a params object, so
     * openView gets {"view":...,"params":{"playerId":"p1"}}.
     */
    fun openSocialActionSheet(playerId: String): BridgeMessage =
        JSONObject().apply {
            put("playerId", playerId)
        }.let {
            ViewRequest(SocialView.ACTION_SHEET, it).let { msg ->
                val cmd = "window.webBridge.social.openView($msg)"
                Log.debug(logTag, "getOpenSocialActionSheetScript: $cmd")
                BridgeMessage("$cmd", "openView", msg)
            }
        }

    fun openBlockPlayerActionSheet(playerId: String): BridgeMessage =
        JSONObject().apply {
            put("playerId", playerId)
        }.let {
            ViewRequest(SocialView.BLOCK_PLAYER_SHEET, it).let { msg ->
                val cmd = "window.webBridge.social.openView($msg)"
                Log.debug(logTag, "getOpenBlockPlayerActionSheetScript: $cmd")
                BridgeMessage("$cmd", "openView", msg)
            }
        }

    fun openReportPlayerActionSheet(playerId: String): BridgeMessage =
        JSONObject().apply {
            put("playerId", playerId)
        }.let {
            ViewRequest(SocialView.REPORT_PLAYER_SHEET, it).let { msg ->
                val cmd = "window.webBridge.social.openView($msg)"
                Log.debug(logTag, "getOpenReportPlayerActionSheetScript: $cmd")
                BridgeMessage("$cmd", "openView", msg)
            }
        }

    /**
     * The event's JSON text is inlined unchanged, and no ViewRequest is attached.
     */
    fun onNRTSEvent(event: org.json.JSONObject) = event.let {
        val cmd = "window.webBridge.social.onNRTSEvent($it)"
        Log.debug(logTag, "getOnNRTSEventScript: $cmd")
        BridgeMessage(cmd, "onNRTSEvent")
    }

    val goBack: BridgeMessage
        get() {
            val cmd = "window.webBridge.social.goBack()"
            Log.debug(logTag, "getGoBackScript: $cmd")
            return BridgeMessage("$cmd", "goBack")
        }

    /**
     * alertType.name is quoted as a JSON string and alertId is inserted as plain text. So id 3
     * yields onAlertClose(quoted name, 3), and a null id yields onAlertClose(quoted name, null).
     */
    fun onAlertClose(alertType: AlertType, alertId: Number?): BridgeMessage =
        "${JSONObject.quote(alertType.name)}, $alertId".let {
            "window.webBridge.social.onAlertClose($it)"
        }.also { cmd ->
            Log.debug(logTag, "getOnAlertCloseScript: $cmd")
        }.let {
            BridgeMessage("$it", "onAlertClose")
        }

    val openPrivacySettings: BridgeMessage
        get() = ViewRequest(SocialView.PRIVACY_SETTINGS).let { msg ->
            val cmd = "window.webBridge.social.openView($msg)"
            Log.debug(logTag, "getOpenPrivacySettingsScript: $cmd")
            BridgeMessage("$cmd", "openView", msg)
        }

    val openBlockedPlayers: BridgeMessage
        get() =
            ViewRequest(SocialView.BLOCKED_LIST).let { msg ->
                val cmd = "window.webBridge.social.openView($msg)"
                Log.debug(logTag, "getOpenBlockedPlayersScript: $cmd")
                BridgeMessage("$cmd", "openView", msg)
            }

    /**
     * A null session id is sent as a quoted empty string, so the page always gets a string
     * argument. JSONObject.quote also escapes any quotes or backslashes in the id.
     */
    fun onGameplaySessionIdChange(sessionId: String?) =
        JSONObject.quote(sessionId ?: "").let {
            "window.webBridge.social.onGameplaySessionIdChange($it)"
        }.also { cmd ->
            Log.debug(logTag, "getGameplaySessionIdChangeScript: $cmd")
        }.let {
            BridgeMessage("$it", "onGameplaySessionIdChange")
        }
}
