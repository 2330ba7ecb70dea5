/*
 * Represents a completed leaderboard event as a game event. It carries the entry's name and value,
 * the leaderboard service, a status, a request id and an event context string, all appended to
 * GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.LeaderboardService
import org.json.JSONException
import org.json.JSONObject

/**
 * value is a String? rather than a number. Five of the six own fields are String?, so named
 * arguments are the only guard against swapped positions.
 */
class LeaderboardEventCompleted(
    val name: String?,
    val value: String?,
    val service: LeaderboardService?,
    val status: String?,
    val requestId: String?,
    val eventContext: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("LeaderboardEventCompleted")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // The six keys are written in constructor order after the base event and GameEvent keys.
        addToJson(it, "name", name)
        addToJson(it, "value", value)
        addToJson(it, "service", service)
        addToJson(it, "status", status)
        addToJson(it, "requestId", requestId)
        addToJson(it, "eventContext", eventContext)
    }
}
