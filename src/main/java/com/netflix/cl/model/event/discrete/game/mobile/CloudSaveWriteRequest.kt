/*
 * Captures a cloud save write as a game event that can be turned into JSON. The gameType and
 * errorDetails values go only to GameEvent. The other eleven constructor values become properties,
 * and toJSONObject writes each one under a key that matches its name, on top of the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONException
import org.json.JSONObject

/**
 * overwrite is held as a nullable String rather than a Boolean, so it is written as whatever text
 * the caller supplied.
 */
class CloudSaveWriteRequest(
    val snapshotId: String?,
    val device: String?,
    val encodedSize: Double?,
    val statusCode: String?,
    val slot: String?,
    val payloadSize: Double?,
    val statusName: String?,
    val requestStatus: CloudSaveRequestStatus?,
    val writeType: CloudSaveWriteType?,
    val overwrite: String?,
    val contextId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("CloudSaveWriteRequest")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "snapshotId", snapshotId)
        addToJson(it, "device", device)
        addToJson(it, "encodedSize", encodedSize)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "slot", slot)
        addToJson(it, "payloadSize", payloadSize)
        addToJson(it, "statusName", statusName)
        addToJson(it, "requestStatus", requestStatus)
        addToJson(it, "writeType", writeType)
        addToJson(it, "overwrite", overwrite)
        addToJson(it, "contextId", contextId)
    }
}
