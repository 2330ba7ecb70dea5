/*
 * Records shared cross-platform metadata for a phase, as a discrete event with a phase string and
 * tracking info.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * This class extends DiscreteEvent directly rather than GameEvent, so its JSON carries no gameType
 * or errorDetails keys.
 */
class CrossPlatformSharedMetadata(
    val phase: String?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("CrossPlatformSharedMetadata")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Both keys are added to the object returned by the base discrete-event serialization.
        addToJson(it, "phase", phase)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
