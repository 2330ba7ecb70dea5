/*
 * Discrete event recording that an app view was presented; the init block tags its context type at
 * construction, and toJSONObject adds the view, the static flag and the tracking info to the base
 * object.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class Presented(
    val view: AppView?,
    val isStatic: Boolean?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("Presented")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "view", view)
        addToJson(it, "isStatic", isStatic)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
