/*
 * Game event for a bridge message, carrying the message, a request, its direction, the title id,
 * the bridge version, the play session id and tracking info. trackingInfo comes after gameType and
 * errorDetails in the constructor, so callers passing arguments by position must give it last.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import org.json.JSONException
import org.json.JSONObject

class BridgeMessageSent(
    val message: String?,
    val request: Any?,
    val direction: BridgeMessageDirection?,
    val titleId: Long?,
    val bridgeVersion: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
    val trackingInfo: TrackingInfo?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("BridgeMessageSent")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "message", message)
        // request is typed Any?, so whatever object the caller supplies goes to addToJson as it
        // is.
        addToJson(it, "request", request)
        addToJson(it, "direction", direction)
        addToJson(it, "titleId", titleId)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
