/*
 * Represents a presented social notification as a discrete event. It carries the view, a handle
 * and a description string.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * This class extends DiscreteEvent directly, so its JSON has no gameType or errorDetails keys even
 * though it sits in the game package.
 */
class SocialNotificationPresented(
    val view: AppView?,
    val handle: String?,
    val description: String?,
) : DiscreteEvent() {
    init {
        addContextType("SocialNotificationPresented")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // These keys are added after the base discrete-event serialization.
        addToJson(it, "view", view)
        addToJson(it, "handle", handle)
        addToJson(it, "description", description)
    }
}
