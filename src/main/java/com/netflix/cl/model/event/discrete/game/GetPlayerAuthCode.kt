/*
 * Represents a player auth code request as a game event. It adds a request id and a source string
 * to GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * requestId and source are both String?, so passing them positionally in the wrong order compiles.
 * Named arguments avoid a silent swap.
 */
class GetPlayerAuthCode(
    val requestId: String?,
    val source: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GetPlayerAuthCode")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys come after the base event fields and GameEvent's gameType and errorDetails.
        addToJson(it, "requestId", requestId)
        addToJson(it, "source", source)
    }
}
