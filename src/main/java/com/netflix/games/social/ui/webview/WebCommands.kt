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
 * JavaScript calls on window.webBridge that the social WebView evaluates. Strings are put through
 * JSONObject.quote, so they reach the page as JS string literals.
 */
object WebCommands {
    data class Command(val script: String, val name: String, val type: WebCommandType)

    private fun social(name: String, type: WebCommandType, args: String = "") =
        Command("window.webBridge.social.$name($args)", name, type)

    fun initialize(data: GameSessionInfo) = Command("window.webBridge.init($data)", "init", WebCommandType.INIT)

    fun showHome() = social("showHome", WebCommandType.NAVIGATION)

    fun openPage(page: String) = social("openPage", WebCommandType.NAVIGATION, JSONObject.quote(page))

    fun openLink(link: String) = social("openLink", WebCommandType.NAVIGATION, JSONObject.quote(link))

    fun openTab(tab: String) = social("openTab", WebCommandType.NAVIGATION, JSONObject.quote(tab))

    fun showMenu() = social("showMenu", WebCommandType.NAVIGATION)

    fun showSettings() = social("showSettings", WebCommandType.NAVIGATION)

    /** A null id is sent as an empty string. */
    fun setGameplaySessionId(gameplaySessionId: String?) =
        social("onGameplaySessionIdChange", WebCommandType.DATA, JSONObject.quote(gameplaySessionId ?: ""))

    fun onNRTSEvent(event: JSONObject) = social("onNRTSEvent", WebCommandType.DATA, event.toString())

    fun sendData(json: JSONObject) = social("sendData", WebCommandType.DATA, json.toString())

    fun goBack() = social("goBack", WebCommandType.NAVIGATION)

    fun alertResponse(type: AlertType, alertId: Number?) =
        social("onAlertClose", WebCommandType.ALERT, "${JSONObject.quote(type.name)}, $alertId")
}
