/*
 * Wraps a ready-made JSON payload as a discrete event and emits it under the "data" key.
 */
package com.netflix.cl.model.event.discrete

import org.json.JSONException
import org.json.JSONObject

open class PerformanceTraceReported(val data: JSONObject) : DiscreteEvent() {
    /**
     * This class is open, so its init runs before any subclass init.
     * SystemPerformanceTraceReported therefore adds its own context type after this one.
     */
    init {
        addContextType("PerformanceTraceReported")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "data", data)
    }
}
