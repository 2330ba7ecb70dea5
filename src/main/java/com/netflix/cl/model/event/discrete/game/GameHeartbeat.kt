/*
 * Represents a game heartbeat as a game event, adding a duration and play session id to the JSON
 * that GameEvent produces.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * gameType and errorDetails are not properties here. They go straight to GameEvent, which stores
 * and serializes them.
 */
class GameHeartbeat(
    val duration: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GameHeartbeat")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys follow the gameType and errorDetails keys already added by GameEvent.
        addToJson(it, "duration", duration)
        addToJson(it, "playSessionId", playSessionId)
    }
}
