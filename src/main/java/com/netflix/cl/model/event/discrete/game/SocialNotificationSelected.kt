/*
 * Represents a selected social notification as a discrete event. It adds the command to the view,
 * handle and description that the presented variant also records.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * The view, handle and description fields match SocialNotificationPresented. command is the one
 * extra field, and it comes first in the constructor.
 */
class SocialNotificationSelected(
    val command: CommandValue?,
    val view: AppView?,
    val handle: String?,
    val description: String?,
) : DiscreteEvent() {
    init {
        addContextType("SocialNotificationSelected")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // All four keys are appended to the base discrete-event JSON. No GameEvent keys appear,
        // because this class extends DiscreteEvent.
        addToJson(it, "command", command)
        addToJson(it, "view", view)
        addToJson(it, "handle", handle)
        addToJson(it, "description", description)
    }
}
