/*
 * Represents a selected achievement notification as a game event. It records the view, the
 * achievement ids and metadata, the command and a source string.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * This event has no profileGuid or playSessionId, unlike most achievement events. Its fields are
 * those of AchievementNotificationShown plus the command.
 */
class AchievementNotificationSelected(
    val view: AppView?,
    val achievementIds: Array<out String?>?,
    val achievementMetadata: AchievementMetadata?,
    val command: CommandValue?,
    val source: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    /**
     * The context type tells a selection apart from AchievementNotificationShown, which shares
     * every field except command.
     */
    init {
        addContextType("AchievementNotificationSelected")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These five keys are appended after the JSON GameEvent builds.
        addToJson(it, "view", view)
        addToJson(it, "achievementIds", achievementIds)
        addToJson(it, "achievementMetadata", achievementMetadata)
        addToJson(it, "command", command)
        addToJson(it, "source", source)
    }
}
