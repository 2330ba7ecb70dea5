/*
 * A Session holding a view and tracking info. Session's init adds "Session" before this one adds
 * "NavigationLevel", and toJSONObject appends both values.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class NavigationLevel(
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    init {
        addContextType("NavigationLevel")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "view", view)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
