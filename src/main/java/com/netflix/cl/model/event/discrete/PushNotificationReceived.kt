/*
 * Represents a received push notification as a discrete event. Along with the enabled flag,
 * timestamp and tracking info shared by the other push events, it carries a badge count.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * badgeCount and timestamp are both Long?, so passing them in the wrong order still compiles.
 * Named arguments keep them apart.
 */
class PushNotificationReceived(
    val badgeCount: Long?,
    val isEnabled: Boolean?,
    val timestamp: Long?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("PushNotificationReceived")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Each value, null included, is handed to addToJson as-is. This happens after the base
        // event's keys are in place.
        addToJson(it, "badgeCount", badgeCount)
        addToJson(it, "isEnabled", isEnabled)
        addToJson(it, "timestamp", timestamp)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
