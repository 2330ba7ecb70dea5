/*
 * Represents the start of an achievement action as a game event. It records the profile, the
 * achievement ids, the action type, a reason and the play session id.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * There is no duration or metadata here; those appear only on the end, delayed-delivery and
 * read-receipt events for the same action types.
 */
class AchievementEventStart(
    val profileGuid: String?,
    val achievementIds: Array<out String?>?,
    val actionType: AchievementActionType?,
    val reason: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("AchievementEventStart")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys follow GameEvent's gameType and errorDetails. achievementIds is passed to
        // addToJson as an array, unchanged.
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "actionType", actionType)
        addToJson(it, "reason", reason)
        addToJson(it, "playSessionId", playSessionId)
    }
}
