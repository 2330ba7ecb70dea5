/*
 * A Session for rendering a navigation level. It carries the Navigate fields (view, parent view,
 * command, tracking info) plus a reason, a cache flag and a duration in milliseconds. toJSONObject
 * adds all seven to the object the superclass returns.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class RenderNavigationLevel(
    val view: AppView?,
    val parentView: AppView?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?,
    val reason: String?,
    val isCached: Boolean?,
    val durationMs: Long?,
) : Session() {
    init {
        addContextType("RenderNavigationLevel")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "view", view)
        addToJson(it, "parentView", parentView)
        addToJson(it, "command", command)
        addToJson(it, "trackingInfo", trackingInfo)
        addToJson(it, "reason", reason)
        // isCached is a nullable Boolean, so a null stays distinct from false when it is handed to
        // addToJson.
        addToJson(it, "isCached", isCached)
        addToJson(it, "durationMs", durationMs)
    }
}
