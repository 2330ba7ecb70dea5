/*
 * Game event carrying a handle and a profile guid. gameType and errorDetails go only to the
 * GameEvent constructor, and toJSONObject appends "handle" and "profileGuid" to the JSON GameEvent
 * builds, returning that same object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class ServePlayerAutoGenHandle(
    val handle: String?,
    val profileGuid: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ServePlayerAutoGenHandle")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "handle", handle)
        addToJson(it, "profileGuid", profileGuid)
    }
}
