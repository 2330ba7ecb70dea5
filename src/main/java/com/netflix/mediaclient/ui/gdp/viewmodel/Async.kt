package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * The state of a value loaded in the background: not asked for yet, loading, loaded ([invoke]
 * gives it; null in the other states) or failed with [Fail.error].
 */
sealed class Async<out T> {
    open operator fun invoke(): T? = null

    object Uninitialized : Async<Nothing>()

    class Loading<out T> : Async<T>()

    data class Success<out T>(val value: T) : Async<T>() {
        override operator fun invoke(): T = value
    }

    data class Fail<out T>(val error: Throwable) : Async<T>()
}
