/*
 * A Session carrying only a profile guid, which toJSONObject adds under "profileGuid" to the
 * inherited JSON.
 */
package com.netflix.cl.model.event.session

import org.json.JSONException
import org.json.JSONObject

class ProfileGuid(
    val profileGuid: String?,
) : Session() {
    init {
        addContextType("ProfileGuid")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "profileGuid", profileGuid)
    }
}
