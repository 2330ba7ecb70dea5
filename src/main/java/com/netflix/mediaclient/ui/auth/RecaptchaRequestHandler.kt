package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Internal class for actually calling Recaptcha using Google Recaptcha V3 API.
 */
class RecaptchaRequestHandler(val activity: ComponentActivity, var caller: RecaptchaManager.RecaptchaResponseCallback) : LifecycleObserver {

    companion object {
        const val MIN_RECAPTCHA_V3_VERSION = 20_20_05_25
        private const val TAG = "nf_recaptcha"
        /**
         * Check the system to see if it can use Recaptcha.
         *
         * There are 2 issues that this checks
         *   1) is Google Play Services installed with the proper version
         *   2) is the Google Play Services available at this moment in time. It could also be UPDATING.
         */
        fun canDoRecaptcha(activity: Activity) : StatusCode {
            // Checked first because a finishing or destroyed activity must not start a request.
            // The same check runs again when the login configuration arrives.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }

            // check that google play services package is installed then compare it's package version vs. what recaptcha needs
            try {
                val packageManager: PackageManager? = activity.packageManager
                // packageManager is nullable here, so a null package info is treated like
                // NameNotFoundException and reported as not installed.
                val packageInfo: PackageInfo? = packageManager?.getPackageInfo(
                    GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE,
                    0
                )
                if (packageInfo == null) {
                    return StatusCode.NGP_GPS_NOT_INSTALLED
                } else {
                    val packageVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
                    Log.d(
                                      TAG,
                                      "GPS packageInfo found=${packageVersion} needed=${MIN_RECAPTCHA_V3_VERSION}"
                    )
                    // The long version code is compared against MIN_RECAPTCHA_V3_VERSION. An older
                    // package fails before the availability check runs.
                    if (packageVersion < MIN_RECAPTCHA_V3_VERSION) {
                        return StatusCode.NGP_GPS_OLD_VERSION
                    }
                }
            } catch (ex: NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            // check Google Play services on the device's status
            val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            if (status != ConnectionResult.SUCCESS) {
                // Only SERVICE_UPDATING gets its own code. Every other non-success result becomes
                // NGP_GPS_INELIGIBLE_OTHER.
                return when (status) {
                    ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                    else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
                }
            }

            return StatusCode.OK
        }
    }

    private var recaptchaHandle: RecaptchaHandle? = null
    private var timeoutRunnable: TimeoutRunnable? = null

    //
    // This is used as a flag to make sure the callback is ONLY called once.
    // Once it has been used, pendingCallback will be null
    //
    private var pendingCallback: RecaptchaManager.RecaptchaResponseCallback? = caller

    init {
        activity.lifecycle.addObserver(this)
    }

    fun execute() {
        // is Google Play Services installed and is it the version we need?
        val canDoRecaptcha = canDoRecaptcha(activity)
        Log.d(TAG, "canDoRecaptcha result=${canDoRecaptcha}")
        // A status that fails this check is sent to the caller through sendError, and nothing
        // further is requested.
        if (canDoRecaptcha.isError()) {
            sendError(NetflixStatus(canDoRecaptcha))
            return
        }

        // get Netflix platform so we can get the recaptcha site key
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        if (netflixPlatform == null || !netflixPlatform.isInitialized) {
            Log.d(TAG, "platform not ready ")
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
            return
        }

        // get user agent so we can get the recaptcha site key
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(UserAgent::class.java)
        if (userAgent == null) {
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
            return
        }

        // fetch the login configuration, then pass to recaptcha utility
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                // The configuration arrives asynchronously, so the activity may have finished
                // since execute() began.
                if (activity.isFinishing || activity.isDestroyed) {
                    sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED))
                    return
                }
                val ngpLoginConfiguration = response.ngpLoginConfiguration
                val site = ngpLoginConfiguration?.recaptchaConfiguration?.siteKey
                // Falls back to 3000 when the configuration gives no expiration.
                val expiration = ngpLoginConfiguration?.recaptchaConfiguration?.timeoutMs ?: 3000

                // Taken before init, so responseTime covers both init and execute.
                val tokenStart: Long = TimeSource.currentTimeMillis()
                // clamp the expiration time to 1 - 3 seconds
                val useexpiration = when {
                    expiration < 1000 -> 1000
                    expiration > 3000 -> 3000
                    else -> expiration
                }
                // No timer has been posted yet, so this error needs no cancellation.
                if (site == null) {
                    sendError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY))
                    return
                }

                // kick off timer to call back to the caller after the timeout period
                timeoutRunnable = TimeoutRunnable(useexpiration)
                // One timer spans init and execute together. If it fires first, pendingCallback is
                // cleared and a later token is never delivered.
                AppHandler.handler.postDelayed(timeoutRunnable!!, useexpiration.toLong())

                // call into Google for Recaptcha and get the token
                val recaptchaClient = Recaptcha.getClient(activity)
                Log.d(TAG, "calling init $site")
                recaptchaClient
                    .init(site)
                    .addOnSuccessListener { it: RecaptchaHandle ->
                        onInitSuccess(tokenStart, it)
                    }
                    .addOnFailureListener { exception: Exception ->
                        onInitFailure(exception)
                    }
            }

            override fun onLoginConfigFail(res: Status) {
                sendError(res)
            }
        })
    }

    private fun onInitSuccess(tokenStart: Long, handle: RecaptchaHandle){
        // onDestroy has already run, so the handle is closed here instead.
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            Recaptcha.getClient(activity).close(handle)
            return
        }
        // Kept so onDestroy can close it.
        recaptchaHandle = handle

        Log.d(TAG, "init onSuccess")
        val recaptchaClient = Recaptcha.getClient(activity)
        recaptchaClient.execute(handle, RecaptchaAction("login"))
            .addOnSuccessListener { onExecuteSuccess(tokenStart, it) }
            .addOnFailureListener { onExecuteFailure(tokenStart, it) }
    }

    private fun onExecuteSuccess(tokenStart: Long, data: RecaptchaResultData) {
        Log.d(TAG, "execute onSuccess")
        // If the timeout already ran, pendingCallback is null and this response reaches no one.
        timeoutRunnable?.let { AppHandler.handler.removeCallbacks(it) }
        val responseTime = TimeSource.currentTimeMillis() - tokenStart
        val response = RecaptchaManager.RecaptchaResponse(data.getTokenResult(), null, responseTime.toInt(), CommonStatus.OK)
        Log.d(TAG, "sendSuccess ${pendingCallback} $response")
        // The let block runs even when pendingCallback is null. Clearing it before the post means
        // only the first outcome is delivered, and a later one posts a no-op.
        pendingCallback.let { callback ->
            pendingCallback = null
            AppHandler.handler.post {
                callback?.onRecaptchaResponse(response)
            }
        }
    }

    private fun onExecuteFailure(tokenStart: Long, ex: Exception) {
        Log.e(TAG, ex, "execute onFailure")
        val responseTime = TimeSource.currentTimeMillis() - tokenStart
        sendError(NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), responseTime.toInt())
    }

    private fun onInitFailure(ex: Exception) {
        Log.e(TAG, ex, "init onFailure")
        sendError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR))
    }

    /**
     * The default of -1 marks paths where nothing was timed, such as config or init failures.
     */
    private fun sendError(error: Status, responseTime : Int = -1) {
        // Cancelling stops the timeout from logging a second ErrorOccurred. The event is logged on
        // every call, even after the callback was used.
        timeoutRunnable?.let { AppHandler.handler.removeCallbacks(it) }
        val response = RecaptchaManager.RecaptchaResponse(null, error.statusCode.value.toString(), responseTime, error)
        Log.d(TAG, "sendError ${pendingCallback} $response")
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            ErrorDetails(error.statusCode.name, error.statusCode.value.toString(), null, null, null),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ))
        pendingCallback.let { callback ->
            pendingCallback = null
            AppHandler.handler.post {
                callback?.onRecaptchaResponse(response)
            }
        }
    }

    /**
     * When the activity is destroyed, we need to make sure we close the Recaptcha handler
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "close ${recaptchaHandle}")
        // Nothing to close if init never succeeded.
        val handle = recaptchaHandle ?: return
        Recaptcha.getClient(activity)
            .close(handle)
    }

    // Kicking off a timer to sendError back to the caller if we don't get a response
    //  back from Google Recaptcha in the required amount of time.
    // IF we get a response back after the timeout, then we don't call back to the caller.
    private inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            // Reports the configured timeout as responseTime rather than a measured elapsed time.
            sendError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }
}
