/*
 * A Session for editing a profile, carrying a target command element, an app view, a profile guid,
 * profile settings and two raw JSONObjects, checkout fields and nudge details. toJSONObject writes
 * all six under their own names.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class EditProfile(
    val targetCommandElement: AppView?,
    val profileGuid: String?,
    val appView: AppView?,
    val profileSettings: ProfileSettings?,
    val checkoutFields: JSONObject?,
    val nudgeDetails: JSONObject?,
) : Session() {
    init {
        addContextType("EditProfile")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "targetCommandElement", targetCommandElement)
        addToJson(it, "profileGuid", profileGuid)
        addToJson(it, "appView", appView)
        addToJson(it, "profileSettings", profileSettings)
        // These two are already JSONObjects and are passed to addToJson as they are, not built
        // from fields here.
        addToJson(it, "checkoutFields", checkoutFields)
        addToJson(it, "nudgeDetails", nudgeDetails)
    }
}
