/*
 * Discrete event for an alert being shown, carrying the title, alert and message ids, the play
 * session id, the bridge version, the alert as a JSONObject, the view, a modal flag and tracking
 * info. Compared with AlertClosed, it has isModal but no action, parent view or command, and
 * toJSONObject writes all nine values.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONException
import org.json.JSONObject

class AlertPresented(
    val titleId: Long?,
    val alertId: Long?,
    val playSessionId: String?,
    val bridgeVersion: String?,
    val messageId: Long?,
    val alert: JSONObject?,
    val view: AppView?,
    val isModal: Boolean?,
    val trackingInfo: TrackingInfo?,
) : DiscreteEvent() {
    init {
        addContextType("AlertPresented")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "alertId", alertId)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "messageId", messageId)
        addToJson(it, "alert", alert)
        addToJson(it, "view", view)
        addToJson(it, "isModal", isModal)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
