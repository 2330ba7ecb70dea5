package com.netflix.games.logging

import com.netflix.games.Either
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

/**
 * Mixin for classes that log through a [Logger] under their own tag.
 */
interface Loggable {
    val logger: Logger
    val tag: String

    fun logDebug(message: String) = logger.debug(tag) { message }

    fun logError(message: String) = logger.error(tag) { message }

    /**
     * Logs the error of a failed result and returns the result unchanged. Successful results are
     * not logged, since their data may be private (an authorization code, for one).
     */
    fun <T> logResult(result: NetflixResult<T>): NetflixResult<T> {
        result.error?.let { logError("Failed with error ${it.code}: ${it.message}") }
        return result
    }

    /**
     * Logs a failed outcome and returns the outcome unchanged.
     */
    fun <T : Outcome<*, *>> logResult(outcome: T): T {
        if (outcome is Outcome.Failure<*>) logError("Failed with ${outcome.error}")
        return outcome
    }

    /**
     * Logs the Left of an [Either], by convention the failure, and returns it unchanged.
     */
    fun <T : Either<*, *>> logResult(either: T): T {
        if (either is Either.Left<*>) logError("Failed with ${either.value}")
        return either
    }
}
