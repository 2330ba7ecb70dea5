/*
 * Reports whether the push service started, as a discrete event with a success flag and optional
 * error details.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.ErrorDetails
import org.json.JSONException
import org.json.JSONObject

/**
 * errorDetails is this class's own field, because it extends DiscreteEvent directly rather than
 * GameEvent.
 */
class PushServiceInitialized(
    val success: Boolean?,
    val errorDetails: ErrorDetails?,
) : DiscreteEvent() {
    init {
        addContextType("PushServiceInitialized")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Both keys are added to the object returned by super.toJSONObject().
        addToJson(it, "success", success)
        addToJson(it, "errorDetails", errorDetails)
    }
}
