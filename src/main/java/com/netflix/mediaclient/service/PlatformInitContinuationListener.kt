/*
 * One-shot bridge from platform initialization to a coroutine: either callback resumes the
 * continuation with a Status, OK on success, and then unregisters itself from the platform.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PlatformInitContinuationListener internal constructor(
    private val continuation: CancellableContinuation<Status>,
    private val platform: NetflixPlatformImpl
): PlatformInitListener {
    override fun onInitialized(userAgent: UserAgent) {
        continuation.resume(CommonStatus.OK)
        platform.removeInitListener(this)
    }

    override fun onInitFailed(status: Status?) {
        // A null status is reported as GENERIC_FAILURE.
        continuation.resume(status ?: CommonStatus.GENERIC_FAILURE)
        platform.removeInitListener(this)
    }

}
