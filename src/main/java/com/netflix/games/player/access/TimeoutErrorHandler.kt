/*
 * Turns a failure while waiting for the first access result into an emitted SHOW_ERROR result, so
 * the collector receives an error state instead of the exception. A timeout maps to
 * INIT_SERVICE_TIMEOUT and any other throwable to INTERNAL_ERROR, and each case is logged under
 * the same tag before it is emitted.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PlayerAccessResult>.timeoutErrorHandler(throwable: Throwable) {
    // The 100000 ms in the log message is literal text and is not read from the exception.
    if (throwable is TimeoutCancellationException) {
        Log.error(
            "nf_AccessServiceImpl",
            throwable,
            "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms "
        )
        emit(
            PlayerAccessResult(
                PlayerAccessState.SHOW_ERROR,
                NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT)
            )
        )
    } else {
        Log.error(
            "nf_AccessServiceImpl",
            throwable,
            "Unexpected exception waiting for first checkAccessResult in requestPlayerAccess"
        )
        emit(
            PlayerAccessResult(
                PlayerAccessState.SHOW_ERROR,
                NetflixStatus(StatusCode.INTERNAL_ERROR)
            )
        )
    }
}
