/*
 * Game event for the start of a share modal, carrying the message, url, share id and play session
 * id. toJSONObject adds these four to the JSON GameEvent produces, while gameType and errorDetails
 * only reach the GameEvent constructor.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class ShowShareModalStart(
    val message: String?,
    val url: String?,
    val shareId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ShowShareModalStart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "message", message)
        addToJson(it, "url", url)
        addToJson(it, "shareId", shareId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
