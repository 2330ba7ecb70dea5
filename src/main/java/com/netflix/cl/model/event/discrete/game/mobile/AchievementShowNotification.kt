/*
 * Represents a request to show an achievement notification as a game event. It records the action
 * type, profile, achievement ids and metadata, a typed notification source and the play session
 * id.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.NotificationSource
import org.json.JSONException
import org.json.JSONObject

/**
 * notificationSource is a NotificationSource rather than the free-form source string used by
 * AchievementNotificationShown, so the two cannot be passed interchangeably.
 */
class AchievementShowNotification(
    val actionType: AchievementActionType?,
    val profileGuid: String?,
    val achievementIds: Array<out String?>?,
    val achievementMetadata: AchievementMetadata?,
    val notificationSource: NotificationSource?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    /**
     * The context type is added once GameEvent's construction has finished, because superclass
     * initialization runs before this init block.
     */
    init {
        addContextType("AchievementShowNotification")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // The six keys follow GameEvent's gameType and errorDetails. Each nullable value,
        // including the ids array and the metadata, is handed to addToJson unchanged.
        addToJson(it, "actionType", actionType)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "achievementMetadata", achievementMetadata)
        addToJson(it, "notificationSource", notificationSource)
        addToJson(it, "playSessionId", playSessionId)
    }
}
