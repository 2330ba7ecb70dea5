/*
 * Captures a cloud save read as a game event that can be turned into JSON. The gameType and
 * errorDetails values go only to GameEvent and are not kept here. Every other constructor value is
 * kept as a read-only property and written by toJSONObject under a key that matches its name.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * The sizes are Double and the status code is a String, so each is passed on with whatever type
 * and value the caller gave.
 */
class CloudSaveReadRequest(
    val orphanedSaveSlot: String?,
    val device: String?,
    val encodedSize: Double?,
    val statusCode: String?,
    val slot: String?,
    val payloadSize: Double?,
    val statusName: String?,
    val requestStatus: CloudSaveRequestStatus?,
    val readType: CloudSaveReadType?,
    val gameProduct: String?,
    val contextId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        // Runs after the GameEvent constructor, since a superclass is always set up before a
        // subclass init block.
        addContextType("CloudSaveReadRequest")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "orphanedSaveSlot", orphanedSaveSlot)
        addToJson(it, "device", device)
        addToJson(it, "encodedSize", encodedSize)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "slot", slot)
        addToJson(it, "payloadSize", payloadSize)
        addToJson(it, "statusName", statusName)
        addToJson(it, "requestStatus", requestStatus)
        addToJson(it, "readType", readType)
        addToJson(it, "gameProduct", gameProduct)
        addToJson(it, "contextId", contextId)
    }
}
