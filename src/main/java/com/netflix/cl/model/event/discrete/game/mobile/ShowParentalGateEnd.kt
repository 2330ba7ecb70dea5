/*
 * Game event for the end of a parental gate, carrying its location and result plus outcome data:
 * reason, cache flag, count, status code and message, duration, page name and app session start.
 * It registers its context type on construction and writes ten own keys on serialization.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.cl.model.game.mobile.ParentalGateResult
import org.json.JSONException
import org.json.JSONObject

class ShowParentalGateEnd(
    val location: ParentalGateLocation?,
    val result: ParentalGateResult?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val appSessionStart: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val pageName: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ShowParentalGateEnd")
    }

    /**
     * super.toJSONObject() runs first, so GameEvent's keys exist before these ten are added, and
     * `also` returns that same object. Nothing here catches a JSONException, so one raised by any
     * call reaches the caller.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "location", location)
        addToJson(it, "result", result)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "appSessionStart", appSessionStart)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "pageName", pageName)
    }
}
