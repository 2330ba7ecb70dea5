package com.netflix.games.messaging.api

/** Registers push tokens with the backend; its failures are [RegistrationError]s. */
interface NotificationRegistrar {
    /** Why a registration or revocation failed. */
    sealed interface RegistrationError {
        /** The call threw. */
        open class Thrown(private val cause: Throwable) : RegistrationError {
            fun cause(): Throwable = cause

            override fun toString(): String = "Thrown($cause)"
        }

        /** The call did not finish in time. */
        open class Timeout : RegistrationError {
            override fun toString(): String = "Timeout"
        }

        /** The backend answered with a failure status. */
        open class ServerError(private val statusCode: Int, private val message: String?) : RegistrationError {
            fun statusCode(): Int = statusCode

            fun message(): String? = message

            override fun toString(): String = "ServerError($statusCode, $message)"
        }
    }
}
