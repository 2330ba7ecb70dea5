/*
 * Discrete event for an alert being closed, carrying the title, alert and message ids, the play
 * session id, the action taken, the bridge version, the alert itself, the current and parent
 * views, a command and tracking info. toJSONObject writes all eleven values into the DiscreteEvent
 * JSON under their own names.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.webview.AlertActionType
import org.json.JSONException
import org.json.JSONObject

class AlertClosed(
    val titleId: Long?,
    val alertId: Long?,
    val playSessionId: String?,
    val action: AlertActionType?,
    val bridgeVersion: String?,
    val messageId: Long?,
    val alert: JSONObject?,
    val view: AppView?,
    val parentView: AppView?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("AlertClosed")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "alertId", alertId)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "action", action)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "messageId", messageId)
        // alert is already a JSONObject, so it is handed to addToJson as a whole object rather
        // than built from fields here.
        addToJson(it, "alert", alert)
        addToJson(it, "view", view)
        addToJson(it, "parentView", parentView)
        addToJson(it, "command", command)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
