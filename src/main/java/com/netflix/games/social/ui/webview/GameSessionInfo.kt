/*
 * Holds a game session's details and renders them as the JSON text that the web bridge receives at
 * init.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONArray
import org.json.JSONObject

data class GameSessionInfo(
    @JvmField var gameId: Int?,
    @JvmField var gameIconUrl: String?,
    @JvmField var maxPlayers: Int?,
    val capabilities: List<Capability>,
    val gameplaySessionId: String?,
) {

    /**
     * Writes gameId, gameIconUrl, gameplaySessionId and the capabilities as an array of their
     * toString values. maxPlayers is not written, and org.json drops any key whose value is null.
     */
    override fun toString(): String =
        JSONObject()
            .apply {
                put("gameId", gameId)
                put("gameIconUrl", gameIconUrl)
                val caps = ArrayList<String>()
                capabilities.forEach {
                    caps.add(it.toString())
                }
                put("capabilities", JSONArray(caps))
                put("gameplaySessionId", gameplaySessionId)
            }.toString()
}
