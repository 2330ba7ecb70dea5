package com.netflix.games

/**
 * Class used to wrap results so that they may contain an optional traceId.
 */
data class ResultHolder<T>(val result: NetflixResult<T>, val traceId: String?)

/** The names the stats code gives this holder; traceId is the id its request is logged with. */
typealias ResultWithCallback<T> = ResultHolder<T>
typealias TracedResult<T> = ResultHolder<T>
typealias RequestResult<T> = ResultHolder<T>

/** ResultWithCallback's name for the traceId. */
val <T> ResultHolder<T>.callback: String?
    get() = traceId
