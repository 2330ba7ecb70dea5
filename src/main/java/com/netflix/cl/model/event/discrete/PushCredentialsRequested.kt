/*
 * Discrete event reporting the outcome of a push credentials request: a status of local, remote or
 * notFound, plus optional error details, both appended after the base event fields.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import org.json.JSONException
import org.json.JSONObject

class PushCredentialsRequested(
    val errorDetails: ErrorDetails?,
    val status: PushCredentialsRequestedStatus?,
) : DiscreteEvent() {
    init {
        addContextType("PushCredentialsRequested")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorDetails", errorDetails)
        addToJson(it, "status", status)
    }
}
