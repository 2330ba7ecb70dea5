/*
 * Ends a given session with the outcome of a push notification registration: provisional flag,
 * token, notification types, login state, registration type, permission and enabled flags, and
 * error details. SessionEnded's toJSONObject writes the ended session's id under "session", and
 * this class then adds its eight values.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.cl.model.PushNotificationsRegistrationType
import org.json.JSONException
import org.json.JSONObject

/**
 * The session goes to SessionEnded, which reads its id only when toJSONObject runs, so the id
 * written is whatever the session holds at that moment.
 */
class RegisterForPushNotificationsEnded(
    session: Session,
    val isProvisional: Boolean?,
    val token: String?,
    val notificationTypes: Array<out PushNotificationType?>?,
    val isLoggedIn: Boolean?,
    val registrationType: PushNotificationsRegistrationType?,
    val hasPermission: Boolean?,
    val isEnabled: Boolean?,
    val errorDetails: ErrorDetails?,
) : SessionEnded(session) {
    init {
        addContextType("RegisterForPushNotificationsEnded")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "isProvisional", isProvisional)
        addToJson(it, "token", token)
        addToJson(it, "notificationTypes", notificationTypes)
        addToJson(it, "isLoggedIn", isLoggedIn)
        addToJson(it, "registrationType", registrationType)
        addToJson(it, "hasPermission", hasPermission)
        addToJson(it, "isEnabled", isEnabled)
        addToJson(it, "errorDetails", errorDetails)
    }
}
