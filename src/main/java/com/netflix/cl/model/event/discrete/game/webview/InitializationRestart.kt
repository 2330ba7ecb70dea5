/*
 * Game event for an initialization restart, carrying the title id, the bridge version, the play
 * session id and tracking info. trackingInfo comes after gameType and errorDetails in the
 * constructor, and toJSONObject adds the four values to GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

class InitializationRestart(
    val titleId: Long?,
    val bridgeVersion: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
    val trackingInfo: TrackingInfo?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("InitializationRestart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "titleId", titleId)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
