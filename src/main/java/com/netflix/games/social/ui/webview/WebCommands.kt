package com.netflix.games.social.ui.webview

import org.json.JSONObject

/** Kind of a command sent to the social web app; NAVIGATION commands open a command session. */
enum class WebCommandType {
    INIT,
    NAVIGATION,
    DATA,
    ALERT,
}

/**
 * JavaScript calls on window.webBridge that the social WebView evaluates: the scripts of
 * [WebBridgeScripts], with the kind of each. Strings are put through JSONObject.quote, so they
 * reach the page as JS string literals.
 */
object WebCommands {
    data class Command(val script: String, val name: String, val type: WebCommandType)

    private fun social(name: String, type: WebCommandType, args: String = "") =
        Command("window.webBridge.social.$name($args)", name, type)

    private fun of(message: WebBridgeScripts.BridgeMessage, type: WebCommandType) =
        Command(message.script, message.command, type)

    fun initialize(data: GameSessionInfo) = of(WebBridgeScripts.initWebBridge(data), WebCommandType.INIT)

    /** The home of the social web app is its friends list. */
    fun showHome() = of(WebBridgeScripts.openFriendsList, WebCommandType.NAVIGATION)

    /** An openView call of [WebBridgeScripts] (a player's sheets, privacy settings, blocked players). */
    internal fun openView(message: WebBridgeScripts.BridgeMessage) = of(message, WebCommandType.NAVIGATION)

    fun openPage(page: String) = social("openPage", WebCommandType.NAVIGATION, JSONObject.quote(page))

    fun openLink(link: String) = social("openLink", WebCommandType.NAVIGATION, JSONObject.quote(link))

    fun openTab(tab: String) = social("openTab", WebCommandType.NAVIGATION, JSONObject.quote(tab))

    fun showMenu() = social("showMenu", WebCommandType.NAVIGATION)

    fun showSettings() = social("showSettings", WebCommandType.NAVIGATION)

    /** A null id is sent as an empty string. */
    fun setGameplaySessionId(gameplaySessionId: String?) =
        of(WebBridgeScripts.onGameplaySessionIdChange(gameplaySessionId), WebCommandType.DATA)

    fun onNRTSEvent(event: JSONObject) = of(WebBridgeScripts.onNRTSEvent(event), WebCommandType.DATA)

    fun sendData(json: JSONObject) = social("sendData", WebCommandType.DATA, json.toString())

    fun goBack() = of(WebBridgeScripts.goBack, WebCommandType.NAVIGATION)

    fun alertResponse(type: AlertType, alertId: Number?) =
        of(WebBridgeScripts.onAlertClose(type, alertId), WebCommandType.ALERT)
}
