/*
 * Marks the start of gameplay; its JSON is the base game event's object with the play session id
 * added.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class GameplayStart(
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GameplayStart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // This is written onto the same object the superclass built, after its fields.
        addToJson(it, "playSessionId", playSessionId)
    }
}
