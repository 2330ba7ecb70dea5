/*
 * Records that an external controller was connected, as a game event that can be turned into JSON.
 * It carries the controller characteristics, id, name and number, and the play session id.
 * Construction tags the context name, and toJSONObject adds these five keys to the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ControllerCharacteristics
import org.json.JSONException
import org.json.JSONObject

class ExternalControllerConnected(
    val controllerCharacteristics: ControllerCharacteristics?,
    val controllerId: String?,
    val controllerName: String?,
    val controllerNbr: Long?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ExternalControllerConnected")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "controllerCharacteristics", controllerCharacteristics)
        addToJson(it, "controllerId", controllerId)
        addToJson(it, "controllerName", controllerName)
        addToJson(it, "controllerNbr", controllerNbr)
        addToJson(it, "playSessionId", playSessionId)
    }
}
