package com.netflix.cl.model.event

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

/**
 * What the Logger records: discrete events, session starts and session ends. The Logger numbers
 * each one and stamps its time and the id of the innermost open session, unless they are already
 * set.
 */
abstract class Event : Data() {
    var id: Long? = null
    var time: Long? = null
    var parentId: Long? = null

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "id", id)
        addToJson(it, "time", time)
        addToJson(it, "parentId", parentId)
    }
}
