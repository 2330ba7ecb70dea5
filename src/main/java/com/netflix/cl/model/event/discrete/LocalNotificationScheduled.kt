/*
 * Represents a scheduled local notification as a discrete event. The constructor tags the event
 * with its context type, and toJSONObject adds the action id, payload, timestamp and tracking info
 * to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class LocalNotificationScheduled(
    val actionId: String?,
    val payload: String?,
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("LocalNotificationScheduled")
    }

    /**
     * Kotlin has no checked exceptions, so this annotation is what tells Java callers that
     * JSONException can come out of this override.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys are added only after super.toJSONObject() has returned, so the base event's
        // keys are always written first.
        addToJson(it, "actionId", actionId)
        addToJson(it, "payload", payload)
        addToJson(it, "timestamp", timestamp)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
