/*
 * Context carrying a deep link's uuid; adding one to Logger replaces any earlier
 * DeepLinkSharedContext.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class DeepLinkSharedContext(
    val uuid: String?,
) : CLContext() {
    init {
        addContextType("DeepLinkSharedContext")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "uuid", uuid)
    }
}
