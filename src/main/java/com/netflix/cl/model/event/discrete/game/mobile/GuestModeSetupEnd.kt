/*
 * Reports the end of guest mode setup as a game event that can be turned into JSON. Three Boolean
 * flags record success, retry and guest status. The event also records whether the result was
 * cached, a count, the status, the duration and the request and play session ids. toJSONObject
 * adds all eleven to the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class GuestModeSetupEnd(
    val isSuccess: Boolean?,
    val isRetry: Boolean?,
    val isGuest: Boolean?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val requestId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GuestModeSetupEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "isSuccess", isSuccess)
        addToJson(it, "isRetry", isRetry)
        addToJson(it, "isGuest", isGuest)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "requestId", requestId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
