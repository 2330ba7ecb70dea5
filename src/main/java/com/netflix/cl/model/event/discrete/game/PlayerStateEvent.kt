/*
 * Represents a change of player state as a game event, recording the current and previous player
 * ids with the play session id.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * currentPlayerId, previousPlayerId and playSessionId are all String?. Reversing current and
 * previous in a positional call still compiles.
 */
class PlayerStateEvent(
    val currentPlayerId: String?,
    val previousPlayerId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("PlayerStateEvent")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys are appended after GameEvent has written gameType and errorDetails.
        addToJson(it, "currentPlayerId", currentPlayerId)
        addToJson(it, "previousPlayerId", previousPlayerId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
