/*
 * Context with the UTC offset as a Long, written under "utcOffset" when set; its type is
 * ["TimeZone"].
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class TimeZone(
    val utcOffset: Long?,
) : CLContext() {
    init {
        addContextType("TimeZone")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "utcOffset", utcOffset)
    }
}
