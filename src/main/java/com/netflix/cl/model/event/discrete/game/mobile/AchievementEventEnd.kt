/*
 * Represents the end of an achievement action as a game event. It records the outcome reason and
 * status, total duration, action type, profile, a mute flag, the achievement ids and metadata, and
 * the play session id, all appended to GameEvent's JSON.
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
 * reason, status, profileGuid and playSessionId are all String?, so a positional call can swap
 * them unnoticed. mute is the only Boolean? field and cannot be confused with the others.
 */
class AchievementEventEnd(
    val reason: String?,
    val totalDurationMs: Long?,
    val actionType: AchievementActionType?,
    val status: String?,
    val profileGuid: String?,
    val mute: Boolean?,
    val achievementIds: Array<out String?>?,
    val achievementMetadata: AchievementMetadata?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("AchievementEventEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // The nine keys are written in constructor order after the base event and GameEvent keys.
        // The nullable achievementIds array is passed through without conversion.
        addToJson(it, "reason", reason)
        addToJson(it, "totalDurationMs", totalDurationMs)
        addToJson(it, "actionType", actionType)
        addToJson(it, "status", status)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "mute", mute)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "achievementMetadata", achievementMetadata)
        addToJson(it, "playSessionId", playSessionId)
    }
}
