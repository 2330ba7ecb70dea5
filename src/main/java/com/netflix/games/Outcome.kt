package com.netflix.games

/**
 * Generic sealed interface that represents the return type of fallible operations within the SDK.
 *
 * @param Value The type of value returned when successful
 * @param Error The type of error returned when failed
 */
sealed interface Outcome<out Value, out Error> {

    /**
     * Represents the successful return of a fallible operation within the SDK.
     *
     * @property value The value returned when the result is successful
     */
    data class Success<out Value : Any>(val value: Value) : Outcome<Value, Nothing>

    /**
     * Represents the failure return of a fallible operation within the SDK.
     *
     * @property error The error returned when the result is a failure
     */
    data class Failure<out Error : Any>(val error: Error) : Outcome<Nothing, Error>
}
