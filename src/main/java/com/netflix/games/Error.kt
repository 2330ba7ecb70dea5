package com.netflix.games

/**
 * A failed call's code (see [com.netflix.games.errors.ErrorCodes]) and an optional message.
 */
data class Error @JvmOverloads constructor(val code: Int, val message: String? = null)
