/*
 * Discrete event carrying free-form JSON, put under "data" unchanged and left out when null; its
 * type is ["DiscreteEvent", "DebugEvent"].
 */
package com.netflix.cl.model.event.discrete

import org.json.JSONException
import org.json.JSONObject

class DebugEvent(
    val data: JSONObject?,
) : DiscreteEvent() {
    init {
        addContextType("DebugEvent")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "data", data)
    }
}
