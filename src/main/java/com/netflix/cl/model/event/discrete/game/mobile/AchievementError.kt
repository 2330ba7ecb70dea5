/*
 * Represents a failed achievement action as a game event. It records the action type, duration,
 * error reason and type, the affected achievement ids, page-load start and end timestamps with the
 * page name, and the profile and play session ids, all added after GameEvent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * The parameter order differs from the other achievement events: errorDetails sits between
 * profileGuid and playSessionId, and gameType comes last. Both are still passed to GameEvent as
 * (gameType, errorDetails), so callers should use named arguments rather than copy positions from
 * a sibling class.
 */
class AchievementError(
    val actionType: AchievementActionType?,
    val totalDurationMs: Long?,
    val errorReason: String?,
    val achievementIds: Array<out String?>?,
    val pageLoadStartTs: Long?,
    val pageLoadEndTs: Long?,
    val pageName: String?,
    val errorType: ErrorType?,
    val profileGuid: String?,
    errorDetails: ErrorDetails?,
    val playSessionId: String?,
    gameType: GameSdkType?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("AchievementError")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // errorDetails is absent from this list because GameEvent writes it. errorReason and
        // errorType are separate keys of this event.
        addToJson(it, "actionType", actionType)
        addToJson(it, "totalDurationMs", totalDurationMs)
        addToJson(it, "errorReason", errorReason)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "pageLoadStartTs", pageLoadStartTs)
        addToJson(it, "pageLoadEndTs", pageLoadEndTs)
        addToJson(it, "pageName", pageName)
        addToJson(it, "errorType", errorType)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "playSessionId", playSessionId)
    }
}
