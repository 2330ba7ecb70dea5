package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/**
 * Helper class for calling Recaptcha using Google Recaptcha V3 API.
 */
class RecaptchaManager(val activity: ComponentActivity){

    /**
     * token is filled only on success and error only on failure; responseTime is -1 when no time
     * was measured.
     */
    data class RecaptchaResponse(val token: String?, val error: String?, val responseTime: Int, val status: Status)

    /**
     * Gets every result whole; by default a success hands on the token and a failure its code.
     */
    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse) {
            if (result.status.isSucceeded) onRecaptchaSuccess(result.token) else onRecaptchaFail(result.status.statusCode)
        }

        fun onRecaptchaSuccess(recaptchaToken: String?) {}

        fun onRecaptchaFail(statusCode: StatusCode) {}
    }

    /**
     * Check the system to see if it can use Recaptcha.
     *
     * There are 2 issues that this checks
     *   1) is Google Play Services installed with the proper version
     *   2) is the Google Play Services available at this moment in time. It could also be UPDATING.
     */
    fun canDoRecaptcha(): Boolean {
        return RecaptchaRequestHandler.canDoRecaptcha(activity).isSucceeded()
    }

    /**
     * Asynchronous call to the Recaptcha utility. The result is delivered to the callback.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        // Each call builds a new handler bound to the activity lifecycle, and the callback fires
        // at most once.
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
