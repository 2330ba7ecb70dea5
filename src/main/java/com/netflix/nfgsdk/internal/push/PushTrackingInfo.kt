/*
 * Builds tracking JSON from a raw push payload string. A null or unparseable payload leaves an
 * empty object, and parse failures are logged rather than thrown. The steps run in order:
 * localTrackingGuid seeds all three fields first, and then a trackingInfo object replaces the
 * payload, or else any explicit fields overwrite the seeded values.
 */
package com.netflix.nfgsdk.internal.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject

internal class PushTrackingInfo(pushPayload: String?) : TrackingInfo {
    private val logTag = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    private var payload: JSONObject = JSONObject()

    init {
        if (pushPayload != null) {
            try {
                val json = JSONObject(pushPayload)
                // For example, {"localTrackingGuid":"g","messageUuid":"m"} yields trackingUuid
                // "g", messageUuid "m" and messageGuid "g".
                if (json.has(localTrackingGuidKey)) {
                    val guid = json.optString(localTrackingGuidKey)
                    // the local tracking GUID is used for all three tracking fields
                    payload.putOpt(trackingUuidKey, guid)
                    payload.putOpt(messageUuidKey, guid)
                    payload.putOpt(messageGuidKey, guid)
                }

                if (json.has(trackingInfoKey)) {
                    // the trackingInfo object replaces the payload
                    val trackingInfoStr = json.optString(trackingInfoKey)
                    try {
                        // If parsing fails here, payload keeps whatever the localTrackingGuid step
                        // put into it.
                        payload = JSONObject(trackingInfoStr)
                    } catch (e: Exception) {
                        Log.warn(logTag, e, "can't parse push trackingInfo $trackingInfoStr")
                    }
                } else {
                    // otherwise copy the individual tracking fields
                    copyIfPresent(trackingUuidKey, json, payload)
                    copyIfPresent(messageUuidKey, json, payload)
                    copyIfPresent(messageGuidKey, json, payload)
                }
            } catch (e: Exception) {
                // Any fields already added before the exception stay in payload.
                Log.warn(logTag, e, "can't parse push payload $pushPayload")
            }
        }
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Returns the held object itself, so changes made by a caller show up in later calls and
        // in toString.
        return payload
    }

    override fun toString(): String {
        return payload.toString()
    }

    private fun copyIfPresent(key: String, payload1: JSONObject, payload2: JSONObject) {
        try {
            if (payload1.has(key)) {
                // The value is copied via optString, so a numeric value is stored as its string
                // form.
                payload2.putOpt(key, payload1.optString(key))
            }
        } catch (e: Exception) {
            Log.warn(logTag, "can't parse $key")
        }
    }

}
