/*
 * Converts notification-registration outcomes and device notification settings into logging model
 * types. toRegistrationResult maps a failed registration to ErrorDetails and a success to null,
 * while notificationTypes collects the push features the NotificationManager reports as turned on.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.api.NotificationManager
import com.netflix.games.messaging.api.NotificationRegistrar
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/**
 * Thrown and Timeout both report INIT_SERVICE_TIMEOUT and differ only in whether the cause's stack
 * trace is attached; any registration error type not listed falls back to NETWORK_ERROR.
 */
internal fun Outcome<Unit, NotificationRegistrar.RegistrationError>.toRegistrationResult(): ErrorDetails? =
    when (this) {
        is Outcome.Failure -> when (val error = this.error) {
            is NotificationRegistrar.RegistrationError.Thrown ->
                ErrorDetails(
                    StatusCode.INIT_SERVICE_TIMEOUT.name,
                    (StatusCode.INIT_SERVICE_TIMEOUT.getValue()).toString(),
                    false,
                    Log.getStackTraceString(error.cause()), null
                )

            is NotificationRegistrar.RegistrationError.Timeout ->
                ErrorDetails(
                    StatusCode.INIT_SERVICE_TIMEOUT.name,
                    (StatusCode.INIT_SERVICE_TIMEOUT.getValue()).toString(),
                    false,
                    Log.getStackTraceString(null), null
                )

            is NotificationRegistrar.RegistrationError.ServerError -> {
                // The server status is mapped back to a StatusCode, and an unknown value falls
                // back to NETWORK_ERROR; the server message, when present, replaces the code name.
                val code = StatusCode.fromValue(error.statusCode())
                    ?: StatusCode.NETWORK_ERROR
                ErrorDetails(
                    error.message() ?: code.name,
                    (code.getValue()).toString(),
                    false,
                    Log.getStackTraceString(null), null
                )
            }

            else ->
                ErrorDetails(
                    StatusCode.NETWORK_ERROR.name,
                    (StatusCode.NETWORK_ERROR.getValue()).toString(),
                    false,
                    Log.getStackTraceString(null), null
                )
        }

        is Outcome.Success -> null
    }

/**
 * Builds the array in the fixed order badge, sound, alert, adding each only when its check returns
 * true; for example, sound on and the rest off gives [sound], and nothing enabled gives an empty
 * array.
 */
internal fun NotificationManager.notificationTypes(): Array<PushNotificationType> {
    val notificationTypes = mutableListOf<PushNotificationType>()

    if (areBadgesEnabled()) { notificationTypes.add(PushNotificationType.badge) }
    if (isSoundEnabled()) { notificationTypes.add(PushNotificationType.sound) }
    if (areNotificationsEnabled()) { notificationTypes.add(PushNotificationType.alert) }

    return notificationTypes.toTypedArray()
}
