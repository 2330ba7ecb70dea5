/*
 * Discrete event reporting an exception as a string and whether it was fatal; its type is
 * ["DiscreteEvent", "ExceptionOccurred"].
 */
package com.netflix.cl.model.event.discrete

import org.json.JSONException
import org.json.JSONObject

class ExceptionOccurred(
    val isFatal: Boolean?,
    val exception: String?,
) : DiscreteEvent() {
    init {
        addContextType("ExceptionOccurred")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "isFatal", isFatal)
        addToJson(it, "exception", exception)
    }
}
