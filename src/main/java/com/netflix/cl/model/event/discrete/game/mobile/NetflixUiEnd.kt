/*
 * Reports the end of a UI interaction as a game event that can be turned into JSON. It has an
 * AppView, the reason, cache flag, count, status, duration, and the same interactionId and
 * playSessionId keys as NetflixUi. toJSONObject adds nine keys to the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class NetflixUiEnd(
    val view: AppView?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val interactionId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("NetflixUiEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "view", view)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "interactionId", interactionId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
