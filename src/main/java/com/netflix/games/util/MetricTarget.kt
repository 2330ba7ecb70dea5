/*
 * Binds a MetricSink to one metric name so callers can write values without repeating the key. The
 * mapText and reportError helpers return their input unchanged and, on failure, replace the
 * metric's value with lazily converted error text.
 */
package com.netflix.games.util

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

interface MetricTarget {
    val sink: MetricSink
    val metricName: String

    fun putValue(value: String) = sink.putValue(metricName, value)

    fun setValue(value: String) = sink.setValue(metricName, value)


    fun addValue(value: String) = sink.addValue(metricName, value)


    // Passes the outcome through; a failure is recorded lazily under this metric's name.
    fun <A, X> mapText(string: Outcome<A, X>, convert: (X) -> String = { it.toString() }): Outcome<A, X> = when (string) {
        is Outcome.Success<A, X> -> string

        is Outcome.Failure<A, X> -> {
            // The conversion is deferred into the lambda and runs only if the sink invokes it.
            sink.replaceLazy(metricName) { resolve(convert, string) }
            string
        }
    }

    private fun <A, X> resolve(
        convert: (X) -> String,
        string: Outcome.Failure<A, X>
    ) = convert(string.error())

    fun <T> reportError(
        result: NetflixResult<T>,
        convert: (Error) -> String = { it.toString() }
    ): NetflixResult<T> = result.also {
        // A null error means success, so nothing is recorded, and the error!! in errorMessage
        // relies on this check.
        if (result.error == null) return result

        sink.replaceLazy(metricName) { errorMessage(convert, result) }
    }

    private fun <T> errorMessage(
        convert: (Error) -> String,
        result: NetflixResult<T>
    ) = convert((result.error!!))
}
