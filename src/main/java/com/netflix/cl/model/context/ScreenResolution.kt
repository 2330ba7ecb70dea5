/*
 * Screen size context. Width and height are written separately, so one can appear without the
 * other when either is null.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class ScreenResolution(
    val width: Long?,
    val height: Long?,
) : CLContext() {
    init {
        addContextType("ScreenResolution")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "width", width)
        addToJson(it, "height", height)
    }
}
