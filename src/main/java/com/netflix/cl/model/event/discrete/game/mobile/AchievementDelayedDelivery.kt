/*
 * Represents an achievement delivery that was delayed, as a game event. It records the profile,
 * total duration, action type, the reason for the delay, the retrieve timestamp, the achievement
 * ids and metadata, and the play session id, all appended to the JSON GameEvent builds.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * totalDurationMs and retrieveTimestamp are both Long?, and profileGuid, delayedDeliveryReason and
 * playSessionId are all String?. A positional call can swap values within either group without a
 * compile error, so named arguments are the dependable way to build this event.
 */
class AchievementDelayedDelivery(
    val profileGuid: String?,
    val totalDurationMs: Long?,
    val actionType: AchievementActionType?,
    val delayedDeliveryReason: String?,
    val retrieveTimestamp: Long?,
    val achievementIds: Array<out String?>?,
    val achievementMetadata: AchievementMetadata?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("AchievementDelayedDelivery")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Each value, the achievementIds array included, is passed to addToJson unchanged after
        // GameEvent has written gameType and errorDetails.
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "totalDurationMs", totalDurationMs)
        addToJson(it, "actionType", actionType)
        addToJson(it, "delayedDeliveryReason", delayedDeliveryReason)
        addToJson(it, "retrieveTimestamp", retrieveTimestamp)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "achievementMetadata", achievementMetadata)
        addToJson(it, "playSessionId", playSessionId)
    }
}
