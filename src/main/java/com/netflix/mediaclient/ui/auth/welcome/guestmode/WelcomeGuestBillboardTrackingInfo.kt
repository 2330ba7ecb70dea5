/*
 * Gives client logging the guest billboard's identity as JSON.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Tracking info of the guest welcome screen's billboard.
 */
data class WelcomeGuestBillboardTrackingInfo(
    val type: String,
    val parentView: String,
    val imageKey: String,
) : TrackingInfo {
    /**
     * Builds a new object each call with one string entry per field, keys matching the property
     * names.
     */
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", type)
        .put("parentView", parentView)
        .put("imageKey", imageKey)
}
