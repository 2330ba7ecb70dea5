/*
 * Context with the SDK version string, attached to every event logged while it stays added to
 * Logger; its type is ["GameSdkVersion"].
 */
package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext
import org.json.JSONException
import org.json.JSONObject

class GameSdkVersion(
    val version: String?,
) : CLContext() {
    init {
        addContextType("GameSdkVersion")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "version", version)
    }
}
