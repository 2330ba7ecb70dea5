/*
 * Reports the end of saving a player handle as a game event that can be turned into JSON. It holds
 * a single handle, an array of handles, the reason, cache flag, count, status, duration, request
 * id and profile guid. Construction tags the context name, and toJSONObject adds all ten to the
 * base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class SavePlayerHandleEnd(
    val handle: String?,
    val handles: Array<out String?>?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val requestId: String?,
    val profileGuid: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("SavePlayerHandleEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "handle", handle)
        addToJson(it, "handles", handles)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "requestId", requestId)
        addToJson(it, "profileGuid", profileGuid)
    }
}
