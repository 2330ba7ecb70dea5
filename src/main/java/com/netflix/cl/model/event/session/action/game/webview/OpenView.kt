/*
 * A Session for opening a view, carrying the title id, view, command, parent view, play session
 * id, an untyped request, the bridge version and tracking info. toJSONObject adds all eight, in
 * constructor order, to the inherited JSON.
 */
package com.netflix.cl.model.event.session.action.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class OpenView(
    val titleId: Long?,
    val view: AppView?,
    val command: CommandValue?,
    val parentView: AppView?,
    val playSessionId: String?,
    val request: Any?,
    val bridgeVersion: String?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    init {
        addContextType("OpenView")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "view", view)
        addToJson(it, "command", command)
        addToJson(it, "parentView", parentView)
        addToJson(it, "playSessionId", playSessionId)
        // request is typed Any?, so whatever the caller passes reaches addToJson unchanged.
        addToJson(it, "request", request)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
