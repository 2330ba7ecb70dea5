/*
 * Represents a selection in the app as a discrete event. It records the selected view, its parent
 * view, the command and tracking info, on top of the base event's JSON.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * view and parentView are both AppView?, so swapping them positionally compiles without complaint.
 * Named arguments keep them apart.
 */
class Selected(
    val view: AppView?,
    val parentView: AppView?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("Selected")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // The four keys are written in constructor order after super.toJSONObject() has produced
        // the base object.
        addToJson(it, "view", view)
        addToJson(it, "parentView", parentView)
        addToJson(it, "command", command)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
