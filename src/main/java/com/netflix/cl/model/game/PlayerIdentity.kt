/*
 * Wraps a single nullable player id and adds it to the base Data JSON under the key "playerId".
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class PlayerIdentity(
    val playerId: String?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "playerId", playerId)
    }
}
