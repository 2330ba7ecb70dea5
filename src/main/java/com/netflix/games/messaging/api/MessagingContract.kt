package com.netflix.games.messaging.api

import com.netflix.games.Outcome
import com.netflix.games.messaging.api.NotificationRegistrar.RegistrationError
import com.netflix.games.messaging.notifications.NotificationEvent

/** The backend side of messaging: push-token registration and revocation, and notification events. */
interface MessagingContract {
    suspend fun registerPush(token: String): Outcome<Unit, MessagingError>

    suspend fun unregisterPush(token: String): Outcome<Unit, MessagingError>

    fun handleEvent(notificationEvent: NotificationEvent, jsonData: String?): Outcome<Unit, EventError>

    /** A registration failure, as the registration event reports it. */
    sealed interface MessagingError : RegistrationError {
        class Api(statusCode: Int, message: String?) : RegistrationError.ServerError(statusCode, message), MessagingError

        class Unexpected(cause: Throwable) : RegistrationError.Thrown(cause), MessagingError

        object Timeout : RegistrationError.Timeout(), MessagingError
    }

    sealed interface EventError {
        data class EventFailure(val cause: Throwable) : EventError
    }
}
