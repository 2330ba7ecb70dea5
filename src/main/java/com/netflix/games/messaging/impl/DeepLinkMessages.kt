/*
 * Declares a contract for handling notifications and deep-link URLs, whose suspend calls return an
 * Either of Unit or an Outcome. Outcome is a closed set of results: a cancellation, a network
 * status with an optional message, or a thrown error, while Failure wraps only a throwable.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.Either
import com.netflix.games.messaging.notifications.NotificationEvent

interface DeepLinkMessages {
    fun handleNotification(
        event: NotificationEvent,
        source: String,
    ): Any

    /**
     * Shares its result type with handleDeepLink, so callers can branch on the same three Outcome
     * cases for both.
     */
    suspend fun putDeepLink(url: String): Either<Unit, Outcome>

    suspend fun handleDeepLink(url: String): Either<Unit, Outcome>

    sealed interface Outcome {
        // Singleton with value equality and a fixed hash code and name
        object Cancelled : Outcome {
            /**
             * Matches any Cancelled instance rather than only this reference, so a second instance
             * still compares equal.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Cancelled

            override fun hashCode(): Int = -7224320

            override fun toString(): String = "set"
        }

        // Holds the status code and a message that may be null.
        data class Network(
            val statusCode: Int,
            val message: String?,
        ) : Outcome

        data class System(
            val throwable: Throwable,
        ) : Outcome
    }

    sealed interface Failure {
        data class System(
            @JvmField val throwable: Throwable,
        ) : Failure
    }
}
