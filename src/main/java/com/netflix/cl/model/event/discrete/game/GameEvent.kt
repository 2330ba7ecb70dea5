package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * A game event: it carries the SDK type of the game and, optionally, error details.
 */
abstract class GameEvent(
    val gameType: GameSdkType?,
    val errorDetails: ErrorDetails?,
) : DiscreteEvent() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "gameType", gameType)
        addToJson(it, "errorDetails", errorDetails)
    }
}
