/*
 * Represents the response to a player identities request as a game event. It carries the service
 * status, the per-player results and the request id, appended to GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import org.json.JSONException
import org.json.JSONObject

/**
 * results is an array whose elements may themselves be null. It is handed to addToJson without
 * being converted first.
 */
class GetPlayerIdentitiesResponse(
    val status: PlayerIdentityServiceStatus?,
    val results: Array<out PlayerIdentityResult?>?,
    val requestId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    /**
     * This context type pairs with GetPlayerIdentitiesRequest, and the requestId field is present
     * in both classes.
     */
    init {
        addContextType("GetPlayerIdentitiesResponse")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // status, results and requestId are written after the gameType and errorDetails keys.
        addToJson(it, "status", status)
        addToJson(it, "results", results)
        addToJson(it, "requestId", requestId)
    }
}
