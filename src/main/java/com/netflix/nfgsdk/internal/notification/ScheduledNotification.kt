package com.netflix.nfgsdk.internal.notification

import org.json.JSONObject

/**
 * A notification that the game scheduled on the device, as its event data describes it:
 * {"actionId": "...", "payload": ...}. Throws on data that is not a JSON object.
 */
internal class ScheduledNotification(json: String?) {
    private val data = JSONObject(json ?: "{}")

    fun actionId(): String? = data.optString("actionId").ifEmpty { null }

    /** The payload as JSON text, whether it came as an object or as a string. */
    fun payload(): String? = data.opt("payload")?.takeUnless { it == JSONObject.NULL }?.toString()
}
