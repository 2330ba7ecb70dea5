/*
 * Marks the start of a deep link context request; its JSON is the base game event's object
 * extended with the refresh flag, link id, correlation id and play session id.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class GetDeepLinkContextStart(
    val forceRefresh: Boolean?,
    val linkId: String?,
    val correlationId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("GetDeepLinkContextStart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Each nullable field is handed to addToJson with the object returned by the superclass,
        // so the base fields are filled in first.
        addToJson(it, "forceRefresh", forceRefresh)
        addToJson(it, "linkId", linkId)
        addToJson(it, "correlationId", correlationId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
