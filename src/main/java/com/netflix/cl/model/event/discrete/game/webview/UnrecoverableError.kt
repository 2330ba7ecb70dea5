/*
 * Game event for an unrecoverable error, with the same constructor parameters as ErrorOccurred and
 * the same ten JSON keys, written in the same order. Only its context type, "UnrecoverableError",
 * tells the two apart. The errorDetails argument goes to GameEvent, while the error property is
 * written here under "error".
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.webview.ErrorReason
import org.json.JSONException
import org.json.JSONObject

class UnrecoverableError(
    val errorCode: String?,
    val errorReason: ErrorReason?,
    val errorType: ErrorType?,
    val detail: Any?,
    val message: String?,
    val error: ErrorDetails?,
    val titleId: Long?,
    val bridgeVersion: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
    val trackingInfo: TrackingInfo?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("UnrecoverableError")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "errorCode", errorCode)
        addToJson(it, "errorReason", errorReason)
        addToJson(it, "errorType", errorType)
        // detail is typed Any?, so any object the caller supplies is handed to addToJson
        // unchanged.
        addToJson(it, "detail", detail)
        addToJson(it, "message", message)
        addToJson(it, "error", error)
        addToJson(it, "titleId", titleId)
        addToJson(it, "bridgeVersion", bridgeVersion)
        addToJson(it, "playSessionId", playSessionId)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
