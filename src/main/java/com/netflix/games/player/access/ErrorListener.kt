package com.netflix.games.player.access

/** Told of a failed request: the SDK error code and, when there is one, the failure's text. */
interface ErrorListener {
    fun onError(errorCode: Int, errorMessage: String?)
}

/** The name the auth code fetcher implements it under. */
typealias AuthCodeListener = ErrorListener
