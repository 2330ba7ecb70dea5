/*
 * A Session for a web view being presented, carrying the title id, play session id, bridge
 * version, view and tracking info. toJSONObject adds the five values, under their own names, to
 * the inherited JSON.
 */
package com.netflix.cl.model.event.session.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class WebViewPresentation(
    val titleId: Long?,
    val playSessionId: String?,
    val bridgeVersion: String?,
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    init {
        addContextType("WebViewPresentation")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "view", view)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
