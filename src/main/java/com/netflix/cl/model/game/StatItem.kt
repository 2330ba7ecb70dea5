/*
 * Holds one stat as name, profile guid and value, all nullable strings, with the value kept as
 * text, and adds them to the base Data JSON.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class StatItem(
    val name: String?,
    val profileGuid: String?,
    val value: String?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "name", name)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "value", value)
    }
}
