/*
 * Summarizes a cloud-save database as a game event, holding an array of records and a context id
 * on top of GameEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * records is a nullable array whose elements may be null. It is handed to addToJson as-is, with no
 * per-record conversion here.
 */
class SummarizeCloudSaveDB(
    val records: Array<out CloudSaveDbRecord?>?,
    val contextId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("SummarizeCloudSaveDB")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys follow the gameType and errorDetails keys written by GameEvent.
        addToJson(it, "records", records)
        addToJson(it, "contextId", contextId)
    }
}
