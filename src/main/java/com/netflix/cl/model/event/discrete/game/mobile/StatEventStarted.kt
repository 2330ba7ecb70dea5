/*
 * Game event for a stat request starting, carrying the stat item, the service, a profile guid and
 * a play session id. After GameEvent's initializers, its init block registers "StatEventStarted",
 * and toJSONObject writes these four values into the superclass's JSON. StatEventCompleted writes
 * the same four keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import org.json.JSONException
import org.json.JSONObject

class StatEventStarted(
    val statItem: StatItem?,
    val service: StatsService?,
    val profileGuid: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("StatEventStarted")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "statItem", statItem)
        addToJson(it, "service", service)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "playSessionId", playSessionId)
    }
}
