/*
 * Reports the end of a deep link context lookup as a game event that can be turned into JSON. It
 * carries the payload, player and source ids, the request count and duration, the status and error
 * text, and the correlation and play session ids. toJSONObject adds these ten keys to the base
 * object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class GetDeepLinkContextEnd(
    val payload: String?,
    val playerId: String?,
    val sourceId: String?,
    val reason: String?,
    val requestCount: Long?,
    val errorReason: String?,
    val correlationId: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GetDeepLinkContextEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "payload", payload)
        addToJson(it, "playerId", playerId)
        addToJson(it, "sourceId", sourceId)
        addToJson(it, "reason", reason)
        addToJson(it, "requestCount", requestCount)
        addToJson(it, "errorReason", errorReason)
        addToJson(it, "correlationId", correlationId)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "playSessionId", playSessionId)
    }
}
