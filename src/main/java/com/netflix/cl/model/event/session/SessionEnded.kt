package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.Event
import org.json.JSONException
import org.json.JSONObject

/**
 * The end of a session; "session" holds the id of the session that ended.
 */
open class SessionEnded(val session: Session) : Event() {
    init {
        addContextType("SessionEnded")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "session", session.id)
    }
}
