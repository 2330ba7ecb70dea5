/*
 * Records a request for player access as a game event that can be turned into JSON, carrying the
 * interaction id and play session id. Both are added to the base object after the context name has
 * been tagged.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class RequestPlayerAccess(
    val interactionId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("RequestPlayerAccess")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "interactionId", interactionId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
