/*
 * Represents the completion of a player auth code request as a game event. It carries the outcome
 * (reason, cache flag, count, status code and message, duration) plus the request id and source,
 * all appended to GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * Five of the constructor's parameters are String? and two are Long?. A positional call can swap,
 * for example, statusCode and statusMessage, or count and durationMs, without any compile error.
 */
class GetPlayerAuthCodeEnd(
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val requestId: String?,
    val source: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GetPlayerAuthCodeEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Every field is nullable and passed to addToJson unchanged, after the base event and
        // GameEvent keys.
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "requestId", requestId)
        addToJson(it, "source", source)
    }
}
