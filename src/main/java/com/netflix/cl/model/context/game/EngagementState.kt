/*
 * Context holding an EngagementType. The enum is written by its name, and adding a newer
 * EngagementState to Logger replaces this one for later events.
 */
package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.game.mobile.EngagementType
import org.json.JSONException
import org.json.JSONObject

class EngagementState(
    val engagementType: EngagementType?,
) : CLContext() {
    init {
        addContextType("EngagementState")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "engagementType", engagementType)
    }
}
