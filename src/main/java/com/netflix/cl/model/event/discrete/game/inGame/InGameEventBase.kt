/*
 * Serves as an open base for in-game events on top of GameEvent. It adds an in-game event id, a
 * tag and a play session id, and contributes its own context type before any subclass does.
 */
package com.netflix.cl.model.event.discrete.game.inGame

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * The class is open, so subclasses extend it. Their init blocks run after this one, which places
 * their context types after "InGameEventBase".
 */
open class InGameEventBase(
    val inGameEventId: String?,
    val tag: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("InGameEventBase")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // A subclass override that calls super.toJSONObject() gets these three keys together with
        // the GameEvent and base event keys.
        addToJson(it, "inGameEventId", inGameEventId)
        addToJson(it, "tag", tag)
        addToJson(it, "playSessionId", playSessionId)
    }
}
