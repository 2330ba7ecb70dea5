/*
 * Builds a game event for a failed player-handle save, carrying a count, a duration in
 * milliseconds, a reason, an error type, a request id, an error and a profile guid. gameType and
 * errorDetails are handed to GameEvent, and toJSONObject writes the seven own properties into the
 * object the superclass returns.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class SavePlayerHandleError(
    val count: Long?,
    val durationMs: Long?,
    val reason: String?,
    val errorType: ErrorType?,
    val requestId: String?,
    val error: ErrorDetails?,
    val profileGuid: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("SavePlayerHandleError")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "count", count)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "reason", reason)
        addToJson(it, "errorType", errorType)
        addToJson(it, "requestId", requestId)
        // This value is distinct from the errorDetails given to GameEvent; only this one is
        // written here, under "error".
        addToJson(it, "error", error)
        addToJson(it, "profileGuid", profileGuid)
    }
}
