package com.netflix.games

import com.netflix.games.Outcome.Failure
import com.netflix.games.Outcome.Success

/**
 * Simple extension to unwrap or rethrow an Outcome.
 *
 * @throws Throwable The error of a failed outcome
 * @return The value of a successful outcome
 */
fun <A, X> Outcome<A, X>.unwrap(): A {
    // The cast assumes the error is a Throwable. Any other error type makes unwrap throw
    // ClassCastException instead.
    val mapper: (X) -> A = { error -> throw error as Throwable }
    // A Success returns its value unchanged. A Failure goes through mapper, so it always throws
    // and never returns.
    return when (this) {
        is Success -> value
        is Failure -> mapper(error)
    }
}

/**
 * Extension to convert a list of results into a result with a list of values.
 * Roughly equivalent to the Haskell `sequence` function but combines a list of failures
 * into a single failure with only the first encountered failure, rather than all the failures.
 *
 * @receiver List of results to combine
 * @return Result with list of data or result with exception if all results succeeded and
 * one or more results failed respectively.
 */
fun <A, X : Any> List<Outcome<A, X>>.sequence(): Outcome<List<A>, X> =
    foldRight(Success(emptyList())) { nextResult: Outcome<A, X>, acc: Outcome<List<A>, X> ->
        when (nextResult) {
            is Failure -> Failure(nextResult.error)
            is Success -> when (acc) {
                is Failure -> Failure(acc.error)
                is Success -> Success(listOf(nextResult.value) + acc.value)
            }
        }
    }
