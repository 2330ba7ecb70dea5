package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * The state of a value loaded in the background: not asked for yet, loading, loaded ([invoke]
 * gives it) or failed with [Fail.error].
 */
sealed class Async<out T> {
    object Uninitialized : Async<Nothing>()

    class Loading<out T> : Async<T>()

    data class Success<out T>(val value: T) : Async<T>() {
        operator fun invoke(): T = value
    }

    data class Fail<out T>(val error: Throwable) : Async<T>()
}
