package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/**
 * StatusWithData is a helper class that wraps NetflixStatus with some data.
 */
internal data class StatusWithData<out T>(
    val status: NetflixStatus,
    val data: T?
) {
    /**
     * This replaces the generated toString, so output shows NetflixStatusWithData rather than the
     * class name.
     */
    override fun toString() = "NetflixStatusWithData(status=$status, data=$data)"

    /**
     * Only the success factory sets StatusCode.OK. Both error factories always return null data,
     * so callers check status before data.
     */
    companion object {
        /**
         * Creates a synthesized successful top level [StatusWithData].
         */
        fun <T> createSuccessNetflixStatusWithData(data: T): StatusWithData<T> = StatusWithData(
            NetflixStatus(StatusCode.OK),
            data)

        /**
         * Creates a synthesized top level [StatusWithData] for failure cases.
         *
         * @param code the status code for the failure.
         * @param message an optional developer-focused message providing additional information about the failure.
         * It is not meant to be displayed to the user.
         *
         */
        fun <T> createErrorNetflixStatusWithData(code: StatusCode, message: String? = null): StatusWithData<T> =
            StatusWithData(
                NetflixStatus(code).apply { setDetail(message) },
                null)

        /**
         * Creates a synthesized top level [StatusWithData] for failure cases that resulted from an exception.
         *
         * @param code the status code for the failure.
         * @param message an optional developer-focused message providing additional information about the failure.
         * @param throwable an optional throwable that caused this failure.
         *
         */
        fun <T> createErrorNetflixStatusWithDataWithCause(
            code: StatusCode,
            message: String?,
            throwable: Throwable?
        ): StatusWithData<T> = StatusWithData(
            NetflixStatus(code).apply {
                // message and cause are passed through exactly as given, including null.
                this.setDetail(message)
                this.setCause(throwable)
            },
            null)
    }
}
