/*
 * Context holding the esn string; adding a new one to Logger replaces the previous Esn.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class Esn(
    val esn: String?,
) : CLContext() {
    init {
        addContextType("Esn")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "esn", esn)
    }
}
