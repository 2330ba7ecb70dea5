/*
 * Sends the device's push token and current notification settings to the server as a GraphQL
 * mutation, and reports the outcome through a Callback. registerPushConsent launches the request
 * on an IO coroutine and returns at once, so callbacks run on a background thread, not on the
 * caller's thread. A network exception maps to NETWORK_ERROR and any other exception to a
 * token-registration failure. A reply counts as success only when its first info entry reports
 * success as true.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.MessagingFlags
import com.netflix.games.messaging.device.DeviceInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.util.AppInfo as AppInfoUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation as RegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRegisterConsent(
    private val token: String,
    @JvmField var context: Context,
    private val graphqlClient: GraphQlClient,
    private val deviceInfo: DeviceInfo,
    private val callback: Callback
) {

    /**
     * Read once from the package info when the object is constructed.
     */
    val appVersion: String = AppInfoUtils.getVersionName(context)
    val ngpVersion: String = "1.9.0"

    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    fun registerPushConsent() {
        // A new scope is created on every call and is not tied to any lifecycle, so repeated calls
        // run as separate, overlapping requests.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphqlClient.execute(
                    RegisterPushConsentMutation(
                        pushDeviceToken = token,
                        appVersion = appVersion,
                        sdkVersion = ngpVersion,
                        isEasyModeEnabled = MessagingFlags.isEasyModeEnabled(),
                        isAlertEnabled = deviceInfo.areNotificationsEnabled(),
                        isBadgeEnabled = deviceInfo.areBadgesEnabled(),
                        isSoundEnabled = deviceInfo.isSoundEnabled(),
                        isVibrateEnabled = deviceInfo.isVibrationEnabled()
                    )
                )
                // dataAssertNoErrors throws when the reply has GraphQL errors or no data. Such
                // replies therefore reach the catch block and are reported as
                // PUSH_FAILED_TO_REGISTER_TOKEN.
                when (response) {
                    else -> handleResponse(response.dataAssertNoErrors)
                }
            } catch (e: Exception) {
                // For example, a dropped connection raises ApolloNetworkException and reports
                // NETWORK_ERROR, while a server-side error reports PUSH_FAILED_TO_REGISTER_TOKEN.
                when (e) {
                    is ApolloNetworkException -> handleFailure(NetflixStatus(StatusCode.NETWORK_ERROR))
                    else -> handleFailure(NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN))
                }
            }
        }
    }

    private fun handleResponse(response: RegisterPushConsentMutation.Data) {
        val pushConsent = response.registerPushConsent
        val infos = pushConsent.infos
        // A reply without infos is reported directly through the callback, not through
        // handleFailure.
        if (infos == null) {
            Log.e(TAG, "pushResponse missing infos")
            callback.onFailure(CommonStatus.statusPushFailedToRegisterToken)
            return
        }
        // Only the first entry is checked. An empty list yields null, which is treated as failure,
        // the same as false.
        val isSuccess = infos.firstOrNull()?.success
        if (isSuccess == true) {
            callback.onSuccess()
        } else {
            Log.e(TAG, "response infoList is not successful")
            handleFailure(CommonStatus.statusPushFailedToRegisterToken)
        }
    }

    private fun handleFailure(status: Status) {
        Log.e(TAG, "registerPushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {
        private const val TAG = "nf_push_register"
    }
}
