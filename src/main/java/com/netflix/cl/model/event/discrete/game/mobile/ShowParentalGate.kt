/*
 * Game event for a parental gate being shown, carrying its location, an app session start string
 * and a page name. Kotlin runs GameEvent's initializers before this init block, so
 * "ShowParentalGate" is registered after the superclass's context types. toJSONObject then adds
 * the three values to the superclass's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import org.json.JSONException
import org.json.JSONObject

class ShowParentalGate(
    val location: ParentalGateLocation?,
    val appSessionStart: String?,
    val pageName: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("ShowParentalGate")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "location", location)
        addToJson(it, "appSessionStart", appSessionStart)
        addToJson(it, "pageName", pageName)
    }
}
