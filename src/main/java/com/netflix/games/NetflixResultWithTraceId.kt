package com.netflix.games

/**
 * A result together with the trace id of the server response it came from (null when there was
 * none).
 */
class NetflixResultWithTraceId<T>(private val result: NetflixResult<T>, private val traceId: String?) {
    fun getResult(): NetflixResult<T> = result

    fun getRequestId(): String? = traceId
}
