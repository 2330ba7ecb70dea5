/*
 * Represents a dismissed push notification as a discrete event. It has the same fields and
 * serialization as the acknowledged event, and only the context type differs.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class PushNotificationDismissed(
    val timestamp: Long?,
    val isEnabled: Boolean?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        // This context type is the only thing that tells this event apart from
        // PushNotificationAcknowledged, which has identical fields.
        addContextType("PushNotificationDismissed")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // All three values are nullable and are handed to addToJson unchanged; the base event's
        // keys are already in the object.
        addToJson(it, "timestamp", timestamp)
        addToJson(it, "isEnabled", isEnabled)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
