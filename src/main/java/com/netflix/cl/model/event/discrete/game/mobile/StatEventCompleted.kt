/*
 * Game event for a finished stat request, carrying the stat item, the service, request id, reason,
 * attempt count, status code and message, profile guid, duration and play session id. toJSONObject
 * adds these ten to the object GameEvent's toJSONObject returns and hands back that same object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import org.json.JSONException
import org.json.JSONObject

class StatEventCompleted(
    val statItem: StatItem?,
    val service: StatsService?,
    val requestId: String?,
    val reason: String?,
    val attemptCount: Long?,
    val statusCode: String?,
    val profileGuid: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("StatEventCompleted")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // This key, together with "service", "profileGuid" and "playSessionId", is also written by
        // StatEventStarted.
        addToJson(it, "statItem", statItem)
        addToJson(it, "service", service)
        addToJson(it, "requestId", requestId)
        addToJson(it, "reason", reason)
        addToJson(it, "attemptCount", attemptCount)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "playSessionId", playSessionId)
    }
}
