/*
 * Represents a request for player identities as a game event. It holds the requested player ids
 * and a request id.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * playerIds is a nullable array of nullable strings, and the array is handed to addToJson as it
 * is.
 */
class GetPlayerIdentitiesRequest(
    val playerIds: Array<out String?>?,
    val requestId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GetPlayerIdentitiesRequest")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys follow the JSON produced by GameEvent.
        addToJson(it, "playerIds", playerIds)
        addToJson(it, "requestId", requestId)
    }
}
