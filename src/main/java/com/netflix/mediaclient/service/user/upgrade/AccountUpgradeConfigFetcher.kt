/*
 * Sends an account-upgrade GraphQL mutation built from the app locale's session token and reports
 * the outcome to a callback. sendAccountUpgradeConfig runs client.execute on an IO coroutine and
 * hands the returned data to handleResponse. handleResponse checks the data and its
 * ngpAccountUpgrade field, and any exception goes through handleFailure. The callbacks therefore
 * run on an IO dispatcher thread, not the caller's thread.
 */
package com.netflix.mediaclient.service.user.upgrade

import android.content.Context

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.AppLocaleManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountUpgradeConfigFetcher(
    val context: Context,
    val client: GraphQlClient,
    private val callback: UpgradeConfigCallback
) {
    /**
     * Receives either the whole mutation data or a failure status.
     */
    interface UpgradeConfigCallback {
        fun onUpgradeConfig(response: NgpAccountUpgradeMutation.Data)
        fun onFailure(status: Status)
    }



    fun sendAccountUpgradeConfig() {
        // Each call creates a new unattached scope, so the request is tied to no lifecycle, and
        // repeated calls can run at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The same token goes both into StatEventCompleted and into the mutation's own
                // locale argument.
                val locale = AppLocaleManager.getInstance(context).session().token()
                // Create the input for StatEventCompleted
                val statEventCompletedInput = StatEventCompleted(locale= Optional.presentIfNotNull(locale) )

                val statsInput = NgpAccountUpgradeMutation(
                    statEventCompletedInput,
                    locale
                )


                val response = client.execute(statsInput)
                handleResponse(response.data)

            } catch (e: Exception) {
                Log.e("nf_signupAccountUpgradeConfig", "Exception ${e.localizedMessage}")
                // Every exception maps to the bad-response code except ApolloNetworkException,
                // which maps to NETWORK_ERROR; an exception thrown inside a callback also lands
                // here.
                var statusCode = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * A null data and a null ngpAccountUpgrade both report the same missing-data status; on
     * success the callback gets the whole Data, not just the nested field.
     */
    private fun handleResponse(data: NgpAccountUpgradeMutation.Data?) {
        if (data == null) {
            Log.e("nf_signupAccountUpgradeConfig", "NgpAccountUpgradeConfigurationMutation is missing data")
            callback.onFailure(CommonStatus.statusNgpAccountUpgradeResponseMissingData)
            return
        }

        val accountUpgradeConfig = data.ngpSignupInit
        if (accountUpgradeConfig == null) {
            Log.e("nf_signupAccountUpgradeConfig", "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit")
            callback.onFailure(CommonStatus.statusNgpAccountUpgradeResponseMissingData)
            return
        }
        Log.d("nf_signupAccountUpgradeConfig", "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig")
        callback.onUpgradeConfig(data)
    }


    private fun handleFailure(status: Status) {
        Log.e("nf_signupAccountUpgradeConfig", "NgpAccountUpgradeConfigurationMutation: onFailure $status")
        callback.onFailure(status)
    }

    companion object
}

/** The upgrade step the mutation answers with. */
private val NgpAccountUpgradeMutation.Data.ngpSignupInit get() = ngpAccountUpgrade
