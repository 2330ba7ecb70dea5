/*
 * Describes a move from one app state to another as a game event that can be turned into JSON.
 * Construction tags the event with its context name, and toJSONObject adds the new state, the
 * prior state and the play session id.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.AppStateType
import org.json.JSONException
import org.json.JSONObject

class AppStateChanged(
    val appState: AppStateType?,
    val previousAppState: AppStateType?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("AppStateChanged")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "appState", appState)
        addToJson(it, "previousAppState", previousAppState)
        addToJson(it, "playSessionId", playSessionId)
    }
}
