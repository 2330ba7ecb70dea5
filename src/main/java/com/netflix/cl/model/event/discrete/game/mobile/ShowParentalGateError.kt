/*
 * Game event for a parental gate that failed, carrying location, reason, count, error type, app
 * session start, duration, error and page name. gameType and errorDetails pass to GameEvent, and
 * toJSONObject adds the eight own values to the superclass's object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import org.json.JSONException
import org.json.JSONObject

class ShowParentalGateError(
    val location: ParentalGateLocation?,
    val reason: String?,
    val count: Long?,
    val errorType: ErrorType?,
    val appSessionStart: String?,
    val durationMs: Long?,
    val error: ErrorDetails?,
    val pageName: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ShowParentalGateError")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "location", location)
        addToJson(it, "reason", reason)
        addToJson(it, "count", count)
        addToJson(it, "errorType", errorType)
        addToJson(it, "appSessionStart", appSessionStart)
        addToJson(it, "durationMs", durationMs)
        // This ErrorDetails is separate from the errorDetails constructor argument, which
        // GameEvent receives instead; only this one is written, under "error".
        addToJson(it, "error", error)
        addToJson(it, "pageName", pageName)
    }
}
