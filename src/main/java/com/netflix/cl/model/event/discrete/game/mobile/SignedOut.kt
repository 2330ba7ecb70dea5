/*
 * Discrete event whose JSON adds a single reason string to the DiscreteEvent fields; the value
 * goes to addToJson unchanged, including when it is null.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONException
import org.json.JSONObject

class SignedOut(
    val reason: String?,
) : DiscreteEvent() {
    init {
        addContextType("SignedOut")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "reason", reason)
    }
}
