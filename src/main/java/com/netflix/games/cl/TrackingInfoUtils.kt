package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

object TrackingInfoUtils {
    // Wraps the tracking info; its JSON gets the key/value pair added when the value is non-null.
    @JvmStatic
    fun withExtra(originalTrackingInfo: TrackingInfo, key: String, value: String?): TrackingInfo {
        // The JSON is rebuilt on every call of the wrapper, so it reflects the original at that
        // moment.
        return TrackingInfo { buildJson(value, originalTrackingInfo, key) }
    }

    /**
     * Any existing entry under key is replaced by put.
     */
    private fun buildJson(value: String?, originalTrackingInfo: TrackingInfo, key: String): JSONObject =
        value?.let { originalTrackingInfo.toJSONObject().put(key, it) } ?: originalTrackingInfo.toJSONObject()
}
