/*
 * Asks the server to revoke push consent for one token through a GraphQL mutation and reports the
 * result through a Callback. The request runs on a new IO coroutine, so the call returns
 * immediately and callbacks arrive on a background thread. Exceptions map to NETWORK_ERROR for
 * network problems and to PUSH_FAILED_TO_REVOKE_TOKEN otherwise. The nullable data field is read
 * without asserting, so a reply with no data is reported as missing infos instead of being thrown.
 */
package com.netflix.mediaclient.service.push

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRevokeConsent(
    private val token: String,
    private val graphqlClient: GraphQlClient,
    private val callback: Callback
) {


    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    fun revokePushConsent() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphqlClient.execute(RevokePushConsentMutation(token))
                // Errors in the reply do not throw here. Only the presence of infos and its first
                // success flag decide the outcome.
                when (response) {
                    else -> handleResponse(response.data)
                }
            } catch (e: Exception) {
                // An ApolloNetworkException becomes NETWORK_ERROR. Every other exception becomes
                // PUSH_FAILED_TO_REVOKE_TOKEN.
                when (e) {
                    is ApolloNetworkException -> handleFailure(NetflixStatus(StatusCode.NETWORK_ERROR))
                    else -> handleFailure(NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN))
                }
            }
        }
    }


    private fun handleResponse(response: RevokePushConsentMutation.Data?) {
        // Any null step in the chain, whether no data, no revokePushConsent or no infos, ends here
        // as a failure.
        val infos = response?.revokePushConsent?.infos
        if (infos == null) {
            Log.e(TAG, "revokeResponse missing infos")
            callback.onFailure(CommonStatus.statusPushFailedToRevokeToken)
            return
        }
        // Success needs the first entry to be true. An empty list or false reports
        // statusPushFailedToRevokeToken directly, without the log line from handleFailure.
        val isSuccess = infos.firstOrNull()?.success
        if (isSuccess == true) {
            callback.onSuccess()
        } else {
            Log.e(TAG, "response infoList is not successful")
            callback.onFailure(CommonStatus.statusPushFailedToRevokeToken)
        }
    }



    private fun handleFailure(status: Status) {
        Log.e(TAG, "revokePushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {
        private const val TAG = "nf_push_revoke"
    }
}
