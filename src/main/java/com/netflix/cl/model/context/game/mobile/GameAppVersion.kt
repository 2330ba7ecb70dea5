/*
 * Context with the game app's version name and code. Logger keeps one GameAppVersion at a time, so
 * adding another replaces it in later events.
 */
package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext
import org.json.JSONException
import org.json.JSONObject

class GameAppVersion(
    val versionName: String?,
    val versionCode: Long?,
) : CLContext() {
    init {
        addContextType("GameAppVersion")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "versionName", versionName)
        addToJson(it, "versionCode", versionCode)
    }
}
