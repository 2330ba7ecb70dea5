package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

/**
 * What a logged view or item was shown for (ids of the video, request, row ...), sent as given.
 */
fun interface TrackingInfo {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
