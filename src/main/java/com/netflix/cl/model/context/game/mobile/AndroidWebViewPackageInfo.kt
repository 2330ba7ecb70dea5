/*
 * Context with a WebView package's name and version name. Each is written only when non-null, and
 * the JSON's type is ["AndroidWebViewPackageInfo"].
 */
package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext
import org.json.JSONException
import org.json.JSONObject

class AndroidWebViewPackageInfo(
    val packageName: String?,
    val versionName: String?,
) : CLContext() {
    init {
        addContextType("AndroidWebViewPackageInfo")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "packageName", packageName)
        addToJson(it, "versionName", versionName)
    }
}
