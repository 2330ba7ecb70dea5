/*
 * Describes one cloud-save slot: its last snapshot, size, SlotStatus, profile, request and slot
 * ids. toJSONObject adds all six fields to the base Data JSON.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class CloudSaveDbRecord(
    val lastSnapshotId: String?,
    val size: Double?,
    val status: SlotStatus?,
    val profileGuid: String?,
    val requestUuid: String?,
    val slotId: String?,
) : Data() {
    /**
     * Each key repeats its property name, and size stays a Double, so a whole size still goes in
     * as a number.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "lastSnapshotId", lastSnapshotId)
        addToJson(it, "size", size)
        addToJson(it, "status", status)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "requestUuid", requestUuid)
        addToJson(it, "slotId", slotId)
    }
}
