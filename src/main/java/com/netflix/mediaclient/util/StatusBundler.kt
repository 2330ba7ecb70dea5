/*
 * Round-trips a Status through a Bundle under three fixed keys: the code's int value, the validity
 * flag and the detail string. putStatus writes them. getStatus reads them back into a new
 * NetflixStatus. The Intent overload treats missing extras as an empty bundle, so the caller's
 * fallback code decides the result.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

object StatusBundler {
    private const val STATUS_CODE_INT_VALUE = "status_code_int_value"
    private const val STATUS_CODE_SHOULD_SHOW_MESSAGE = "status_code_should_show_message"
    private const val STATUS_CODE_SHOULD_DISPLAY_MESSAGE = "status_code_should_display_message"

    @JvmStatic
    fun putStatus(status: Status, bundle: Bundle) {
        bundle.putInt(STATUS_CODE_INT_VALUE, status.getStatusCode().getValue())
        // The validity flag is stored under the "should show message" key, and getStatus restores
        // it through setValid.
        bundle.putBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, status.isValid())
        bundle.putString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE, status.getDetail())
    }

    @JvmStatic
    fun getStatus(bundle: Bundle, unknownStatusCode: Int): Status {
        // If the key is absent, the caller's unknownStatusCode is used. For example, an empty
        // bundle yields a status built from StatusCode.fromValue(unknownStatusCode).
        val intValue = bundle.getInt(STATUS_CODE_INT_VALUE, unknownStatusCode)
        // If no StatusCode matches the int, CommonStatus.OK is returned and the other two keys
        // are not read. The !! throws if that value is null.
        val statusCode = StatusCode.fromValue(intValue) ?: return CommonStatus.OK

        return NetflixStatus(statusCode).apply {
            // A missing flag reads as false, and a missing detail reads as null.
            setValid(bundle.getBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, false))
            setDetail(bundle.getString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE))
        }
    }

    @JvmStatic
    fun getStatus(intent: Intent, unknownStatusCode: Int): Status {
        // With no extras, a fresh empty Bundle is used so that every key falls back to its
        // default.
        val bundle = intent.extras ?: Bundle()
        return getStatus(bundle, unknownStatusCode)
    }

    /**
     * Builds a new Bundle containing only the three status keys.
     */
    fun Status.toBundle(): Bundle = Bundle().also { bundle -> putStatus(this, bundle) }
}

/** Writes this status into [bundle] under the keys that [StatusBundler.getStatus] reads. */
infix fun Status.writeTo(bundle: Bundle) = StatusBundler.putStatus(this, bundle)
