package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.model.ErrorSource

/**
 * Turns crypto and DRM failures into statuses and reports them.
 */
interface ErrorReporter {
    fun statusFor(throwable: Throwable): Status

    fun reportError(source: ErrorSource, status: StatusCode, throwable: Throwable?)
}
