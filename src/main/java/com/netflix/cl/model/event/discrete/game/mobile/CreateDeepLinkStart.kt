/*
 * Reports the start of a deep link creation as a game event that can be turned into JSON. It
 * carries the payload, source id and play session id, and these are added to the base object in
 * toJSONObject after the context name has been tagged in init.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class CreateDeepLinkStart(
    val payload: String?,
    val sourceId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("CreateDeepLinkStart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "payload", payload)
        addToJson(it, "sourceId", sourceId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
