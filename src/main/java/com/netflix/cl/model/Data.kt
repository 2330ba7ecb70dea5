package com.netflix.cl.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Base of the client-logging model. Each class writes its fields into its JSON under the field's
 * name and leaves null fields out; enums are written by name, nested models and tracking info as
 * objects, arrays as JSON arrays. Each event or context class adds its type name, so the "type"
 * array lists the class and the kinds it belongs to, base first.
 */
abstract class Data {
    private val type = ArrayList<String>()

    fun addContextType(contextType: String) {
        type.add(contextType)
    }

    @Throws(JSONException::class)
    open fun toJSONObject(): JSONObject = JSONObject().also {
        if (type.isNotEmpty()) it.put("type", JSONArray(type))
    }

    protected fun addStringToJson(json: JSONObject, key: String, value: String?) {
        addToJson(json, key, value)
    }

    @Throws(JSONException::class)
    protected fun addToJson(json: JSONObject, key: String, value: Any?) {
        if (value != null) json.put(key, toJsonValue(value))
    }

    private fun toJsonValue(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Data -> value.toJSONObject()
        is TrackingInfo -> value.toJSONObject()
        is Enum<*> -> value.name
        is Array<*> -> JSONArray(value.map { toJsonValue(it) })
        else -> value
    }
}
