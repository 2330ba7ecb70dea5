/*
 * Models a session action for input validation, adding an optional target view, input kind and
 * three JSON payloads to the base Session's JSON form.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.event.session.Session
import org.json.JSONException
import org.json.JSONObject

class ValidateInput(
    val targetCommandElement: AppView?,
    val inputKind: InputKind?,
    val fields: JSONObject?,
    val checkoutFields: JSONObject?,
    val nudgeDetails: JSONObject?,
) : Session() {
    init {
        // Runs at construction, so this context type is registered before toJSONObject is called.
        addContextType("ValidateInput")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "targetCommandElement", targetCommandElement)
        addToJson(it, "inputKind", inputKind)
        addToJson(it, "fields", fields)
        addToJson(it, "checkoutFields", checkoutFields)
        addToJson(it, "nudgeDetails", nudgeDetails)
    }
}
