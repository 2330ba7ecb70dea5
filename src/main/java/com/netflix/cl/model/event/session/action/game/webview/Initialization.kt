/*
 * A Session for web view initialization, carrying the title id, view, play session id, parent
 * view, bridge version, command and tracking info. Its init block registers "Initialization" after
 * Session's, and toJSONObject adds these seven values, in constructor order, to the inherited
 * JSON.
 */
package com.netflix.cl.model.event.session.action.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class Initialization(
    val titleId: Long?,
    val view: AppView?,
    val playSessionId: String?,
    val parentView: AppView?,
    val bridgeVersion: String?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    init {
        addContextType("Initialization")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "view", view)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "parentView", parentView)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "command", command)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
