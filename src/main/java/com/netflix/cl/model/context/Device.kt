/*
 * Context naming the device; its JSON has type ["Device"] and the device string when it is not
 * null.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class Device(
    val device: String?,
) : CLContext() {
    init {
        addContextType("Device")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "device", device)
    }
}
