/*
 * Pairs a nullable PlayerIdentity with a nullable PlayerStatus and adds both to the base Data JSON
 * under "identity" and "status". The identity is itself a Data subclass.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class PlayerIdentityResult(
    val identity: PlayerIdentity?,
    val status: PlayerStatus?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "identity", identity)
        addToJson(it, "status", status)
    }
}
