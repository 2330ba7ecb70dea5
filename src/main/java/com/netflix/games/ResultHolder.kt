package com.netflix.games

/**
 * Class used to wrap results so that they may contain an optional traceId.
 */
data class ResultHolder<T>(val result: NetflixResult<T>, val traceId: String?)
