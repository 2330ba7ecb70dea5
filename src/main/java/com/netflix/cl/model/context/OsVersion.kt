/*
 * Context with the OS version string, written under "osVersion" and left out when null; its type
 * is ["OsVersion"].
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class OsVersion(
    val osVersion: String?,
) : CLContext() {
    init {
        addContextType("OsVersion")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "osVersion", osVersion)
    }
}
