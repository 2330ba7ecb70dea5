/*
 * Reports a failed fetch of the current profile as a game event that can be turned into JSON.
 * Construction tags the context name, and toJSONObject adds the count, duration, reason, error
 * type, profile and request ids, and a separate error value on top of the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class CurrentProfileGetError(
    val count: Long?,
    val durationMs: Long?,
    val reason: String?,
    val errorType: ErrorType?,
    val profileGuid: String?,
    val error: ErrorDetails?,
    val requestId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("CurrentProfileGetError")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "count", count)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "reason", reason)
        addToJson(it, "errorType", errorType)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "error", error)
        addToJson(it, "requestId", requestId)
    }
}
