/*
 * Logger context for a deep link the app was opened with. Its JSON carries type ["DeepLinkInput"]
 * plus any non-null deferred flag, link and version.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class DeepLinkInput(
    val isDeferred: Boolean?,
    val deepLink: String?,
    val version: Double?,
) : CLContext() {
    init {
        addContextType("DeepLinkInput")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "isDeferred", isDeferred)
        addToJson(it, "deepLink", deepLink)
        addToJson(it, "version", version)
    }
}
