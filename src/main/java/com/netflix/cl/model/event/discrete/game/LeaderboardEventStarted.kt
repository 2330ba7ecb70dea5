/*
 * Models a leaderboard game event holding a request id, name, service and event context. Game type
 * and error details go to GameEvent, and serialization builds on the parent's JSON object.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.LeaderboardService
import org.json.JSONException
import org.json.JSONObject

class LeaderboardEventStarted(
    val requestId: String?,
    val name: String?,
    val service: LeaderboardService?,
    val eventContext: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        // Runs at construction, so every instance is tagged with this context type.
        addContextType("LeaderboardEventStarted")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Keys are added to the object returned by super, so GameEvent's fields stay next to these
        // four.
        addToJson(it, "requestId", requestId)
        addToJson(it, "name", name)
        addToJson(it, "service", service)
        addToJson(it, "eventContext", eventContext)
    }
}
