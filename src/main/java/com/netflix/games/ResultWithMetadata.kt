package com.netflix.games

/**
 * A call's result and the metadata of the response it came from (its trace id, null when there was
 * no response), which the call's metrics report.
 */
data class ResultWithMetadata<T>(val data: NetflixResult<T>, val metadata: String?) {
    val result: NetflixResult<T> get() = data

    val errors: String? get() = metadata
}

typealias ResponseResult<T> = ResultWithMetadata<T>
