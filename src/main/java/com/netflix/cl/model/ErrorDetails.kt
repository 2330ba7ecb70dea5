/*
 * Holds an error's message, code, fatal flag, stack trace and tags, and writes them into the
 * superclass's JSON under matching keys.
 */
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

class ErrorDetails(
    val errorString: String?,
    val errorCode: String?,
    val isFatal: Boolean?,
    val stackTrace: String?,
    val tags: Array<out String?>?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorString", errorString)
        addToJson(it, "errorCode", errorCode)
        addToJson(it, "isFatal", isFatal)
        addToJson(it, "stackTrace", stackTrace)
        addToJson(it, "tags", tags)
    }
}
