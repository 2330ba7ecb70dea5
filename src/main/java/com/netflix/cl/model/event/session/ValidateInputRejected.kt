/*
 * Ends a given session with an error code. SessionEnded writes the session's id first, and
 * "errorCode" is added afterwards.
 */
package com.netflix.cl.model.event.session

import org.json.JSONException
import org.json.JSONObject

class ValidateInputRejected(
    session: Session,
    val errorCode: String?,
) : SessionEnded(session) {
    init {
        addContextType("ValidateInputRejected")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorCode", errorCode)
    }
}
