/*
 * Game event for the end of a share modal, carrying an action code, reason, cache flag, count,
 * status code and message, share id, duration and play session id. Its constructor forwards
 * gameType and errorDetails to GameEvent, and toJSONObject adds its nine properties to the
 * superclass JSON under keys named after them.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class ShowShareModalEnd(
    val actionCode: String?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val shareId: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ShowShareModalEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "actionCode", actionCode)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        // The same "shareId" key is also written by ShowShareModalStart.
        addToJson(it, "shareId", shareId)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "playSessionId", playSessionId)
    }
}
