/*
 * Represents the end of gameplay as a game event. Its fields and serialization match
 * GameHeartbeat, and the two differ only by context type.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class GameplayStop(
    val duration: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        // The context type is the one thing that distinguishes this event from GameHeartbeat,
        // since the fields are identical.
        addContextType("GameplayStop")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Duration and play session id are appended to GameEvent's JSON.
        addToJson(it, "duration", duration)
        addToJson(it, "playSessionId", playSessionId)
    }
}
