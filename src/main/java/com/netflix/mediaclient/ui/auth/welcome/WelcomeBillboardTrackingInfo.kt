/*
 * Packs the six billboard identifiers into a JSONObject once, at construction, and hands that
 * object out as the tracking payload for logging; toString renders the same JSON text.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

data class WelcomeBillboardTrackingInfo constructor(
    val type: String,
    val parentView: String,
    val imageKey: String,
    val videoId: String,
    val unifiedEntityId: String,
    val requestId: String
) : TrackingInfo {
    private val metrics: JSONObject = JSONObject()
    init {
        metrics.put("type", type)
        metrics.put("parentView", parentView)
        metrics.put("imageKey", imageKey)
        metrics.put("videoId", videoId)
        metrics.put("unifiedEntityId", unifiedEntityId)
        metrics.put("requestId", requestId)
    }
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = metrics
    override fun toString(): String = metrics.toString()

    companion object
}
