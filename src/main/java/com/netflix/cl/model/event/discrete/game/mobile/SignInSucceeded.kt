/*
 * Discrete event that extends DiscreteEvent rather than GameEvent, so it takes no game type or
 * error details; its JSON adds only "authType" to what DiscreteEvent writes.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import org.json.JSONException
import org.json.JSONObject

class SignInSucceeded(
    val authType: AuthType?,
) : DiscreteEvent() {
    init {
        addContextType("SignInSucceeded")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "authType", authType)
    }
}
