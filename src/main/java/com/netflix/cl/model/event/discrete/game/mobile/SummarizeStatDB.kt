/*
 * Game event carrying an array of StatDbRecord values and a play session id, both added to
 * GameEvent's JSON by toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.StatDbRecord
import org.json.JSONException
import org.json.JSONObject

class SummarizeStatDB(
    val records: Array<out StatDbRecord?>?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("SummarizeStatDB")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // The array may be null or may hold null entries; it is passed whole to addToJson, which
        // decides how it is converted.
        addToJson(it, "records", records)
        addToJson(it, "playSessionId", playSessionId)
    }
}
