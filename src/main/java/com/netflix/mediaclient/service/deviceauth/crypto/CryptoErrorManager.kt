/*
 * Turns exceptions from key request, key response and key restore steps into Status values, and
 * reports failures to the event logger, the app log and the crash reporter. statusFor chooses a
 * status by exception type. reportError logs a DRM ErrorOccurred event and, when a throwable is
 * given, also records it as a handled exception. The companion keeps one stored timestamp:
 * isRecentDrmError reads and overwrites it on each DRM status, so the second of two failures
 * within fifteen minutes returns true, and clearLastDrmError resets it.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.model.ErrorSource
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 - Maps crypto failures to statuses and reports them.
 */
class CryptoErrorManager(
    private val context: Context,
    private val logger: ClLogger,
) : ErrorReporter {
    /**
     * The three key exception types are checked first. Anything else falls to the generic crypto
     * failure, including an UnknownHostException that is not wrapped in a RuntimeException.
     */
    override fun statusFor(throwable: Throwable): Status = when {
        throwable is KeyRequestFailedException -> CommonStatus.statusDrmMediaDrmGetKeyRequest
        throwable is ProvideKeyResponseFailedException -> CommonStatus.statusDrmMediaDrmProvideKeyResponse
        throwable is RestoreKeyFailedException -> CommonStatus.statusDrmMediaDrmKeysRestoreFailed
        // A RuntimeException caused by a failed host lookup maps to no connectivity only when the
        // device has no usable network; otherwise it still counts as a crypto failure.
        throwable is RuntimeException && throwable.cause is UnknownHostException ->
            if (!ConnectivityUtils.isNetworkUsable(context)) {
                CommonStatus.statusNoConnectivity
            } else {
                CommonStatus.statusCryptoFailure
            }
        else -> CommonStatus.statusCryptoFailure
    }

    override fun reportError(source: ErrorSource, status: StatusCode, throwable: Throwable?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    false,
                    Log.getStackTraceString(throwable),
                    null,
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
        // Without a throwable only the status is logged; the crash reporter is called only when
        // there is an exception to attach.
        when (throwable) {
            null -> Log.message("nf_cryptoErrorManager", status.toString())
            else -> {
                Log.exception("nf_cryptoErrorManager", status.toString(), throwable)
                CrashReporterProvider.getCrashReporter().logHandledException(throwable)
            }
        }
    }

    companion object {
        val errorWindowMillis: Long = TimeUnit.MINUTES.toMillis(15)

        private fun isDrmFailure(statusCode: StatusCode) =
            statusCode == StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST || statusCode == StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE || statusCode == StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED

        // Stores the current time and tells whether a previous failure lies within the error window.
        private fun hasRecentDrmError(context: Context?): Boolean {
            // A null context reports no recent error and stores nothing.
            context ?: return false
            val now = TimeSource.currentTimeMillis()
            val thenTimestamp = PreferenceUtils.getLong(context, "nf_drm_last_error_timestamp", 0L)
            // The new time is written before the comparison, so each DRM failure starts a fresh
            // window even when it also closes one.
            PreferenceUtils.putLong(context, "nf_drm_last_error_timestamp", now)
            // Zero means no earlier failure was stored. For example, with a previous failure at
            // 1,000,000 ms and now at 1,600,000 ms, the window ends at 1,900,000 ms, so this
            // returns true.
            return thenTimestamp != 0L && now < thenTimestamp + errorWindowMillis
        }

        /**
         - Checks to see if two DRM failures occurred within the last 15 minutes.
         *
         - @param context - the current Context.
         - @param statusCode - the most recent status of the DRM operation.
         - @return - true if it's been 2 drm failures within the last 15 minutes.
         */
        fun isRecentDrmError(context: Context?, statusCode: StatusCode): Boolean {
            // Non-DRM statuses return early and leave the stored timestamp untouched.
            if (!isDrmFailure(statusCode)) {
                return false
            }
            return hasRecentDrmError(context)
        }

        /**
         - Clears the stored time of the last failure.
         *
         - @param context - The Context used to access the stored time
         */
        @JvmStatic
        fun clearLastDrmError(context: Context) {
            PreferenceUtils.remove(context, "nf_drm_last_error_timestamp")
        }
    }
}
