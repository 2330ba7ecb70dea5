/*
 * Reports the end of a legacy access token get as a game event that can be turned into JSON. It
 * holds the reason, cache flag, count, status code and message, duration, profile guid and request
 * id. It has the same profileGuid and requestId keys as LegacyNetflixAccessTokenGet.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class LegacyNetflixAccessTokenGetEnd(
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val profileGuid: String?,
    val requestId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("LegacyNetflixAccessTokenGetEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "requestId", requestId)
    }
}
