/*
 * Discrete event carrying error details and an auth type. Unlike in the GameEvent classes,
 * errorDetails here is the class's own property, written by its own toJSONObject under
 * "errorDetails" before "authType".
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import org.json.JSONException
import org.json.JSONObject

class SignedInFailedWithErrors(
    val errorDetails: ErrorDetails?,
    val authType: AuthType?,
) : DiscreteEvent() {
    init {
        addContextType("SignedInFailedWithErrors")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorDetails", errorDetails)
        addToJson(it, "authType", authType)
    }
}
