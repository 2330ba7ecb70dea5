/*
 * Records the termination of a game as a game event that can be turned into JSON. It holds a
 * timestamp, the kind of termination, whether the game was in the foreground, a reason, an error
 * and the play session id. toJSONObject adds all six to the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.TerminationType
import org.json.JSONException
import org.json.JSONObject

class GameTermination(
    val timestamp: Long?,
    val terminationType: TerminationType?,
    val isForeground: Boolean?,
    val reason: String?,
    val error: ErrorDetails?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GameTermination")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "timestamp", timestamp)
        addToJson(it, "terminationType", terminationType)
        addToJson(it, "isForeground", isForeground)
        addToJson(it, "reason", reason)
        addToJson(it, "error", error)
        addToJson(it, "playSessionId", playSessionId)
    }
}
