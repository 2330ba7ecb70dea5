/*
 * Represents an error in a game as a game event. GameEvent's toJSONObject writes gameType and
 * errorDetails first, and this class then adds its own error code, type, request id, error and
 * play session id.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * The class holds two ErrorDetails values. error is written under its own "error" key, and
 * errorDetails goes to GameEvent, which writes it under "errorDetails".
 */
class ErrorOccurred(
    val errorCode: String?,
    val errorType: ErrorType?,
    val requestId: String?,
    val error: ErrorDetails?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ErrorOccurred")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys are written after super.toJSONObject(), which already holds the base event
        // fields plus gameType and errorDetails.
        addToJson(it, "errorCode", errorCode)
        addToJson(it, "errorType", errorType)
        addToJson(it, "requestId", requestId)
        addToJson(it, "error", error)
        addToJson(it, "playSessionId", playSessionId)
    }
}
