package com.netflix.games

/**
 * Receives the result of an asynchronous SDK call. The SDK's APIs invoke it once per call, on the
 * main thread.
 */
fun interface Callback<T> {
    fun onResult(result: NetflixResult<T>)
}
