/*
 * An error's type, message and stack trace for client logs. Each non-null field is written under
 * its own name, and no type name is added, so the JSON has no "type".
 */
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

class Error(
    val errorType: String?,
    val message: String?,
    val stackTrace: String?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorType", errorType)
        addToJson(it, "message", message)
        addToJson(it, "stackTrace", stackTrace)
    }
}
