package com.netflix.games

/**
 * The outcome of an SDK call: data on success, an [Error] on failure.
 */
data class NetflixResult<T>(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(errorCode: Int, errorMessage: String? = null): NetflixResult<T> =
            withError(Error(errorCode, errorMessage))

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)
    }
}
