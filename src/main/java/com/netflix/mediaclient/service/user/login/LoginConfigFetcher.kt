/*
 * Fetches the login configuration through a GraphQL query and reports the outcome through a
 * Callback. fetchLoginConfig runs the query in a new coroutine on the IO dispatcher and passes the
 * response data to handleResponse, which validates it before calling onSuccess. A thrown exception
 * goes to handleFailure instead, which logs a sign-in failure event before calling onError. Both
 * callback methods are therefore invoked on a background thread.
 */
package com.netflix.mediaclient.service.user.login

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginConfigFetcher(
    var context: Context,
    val client: GraphQlClient,
    private val callback: Callback
) {
    fun fetchLoginConfig() {
        // Each call creates its own scope, so the callback runs on an IO thread, not the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val queryWrapper = NgpLoginConfigurationQuery()

                handleResponse(client.execute(queryWrapper).data)
            } catch (e: Exception) {
                Log.e("nf_loginConfig", "Exception ${e.localizedMessage}")

                // Network failures are reported apart from bad responses
                var statusCode = StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE

                // Only Apollo's network exception becomes NETWORK_ERROR; every other exception is
                // reported as a bad response.
                if(e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }

                handleFailure(NetflixStatus(statusCode))
            }
        }

    }


    /**
     * Rejects the response with INTERNAL_ERROR if the data, its ngpLoginConfiguration or its
     * countries are null, checked in that order; these rejections call onError directly, so unlike
     * handleFailure they log no SignedInFailedWithErrors event.
     */
    private fun handleResponse(data: NgpLoginConfigurationQuery.Data?) {
        if (data == null) {
            Log.e("nf_loginConfig", "NgpLoginConfigurationResponse is missing data")
            callback.onError(CommonStatus.INTERNAL_ERROR)
            return
        }

        if (data.ngpLoginConfiguration == null) {
            Log.e(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration"
            )
            callback.onError(CommonStatus.INTERNAL_ERROR)
            return
        }

        Log.d(
            "nf_loginConfig",
            "NgpLoginConfigurationResponse acquisitionLoginConfiguration=" + data.ngpLoginConfiguration
        )

        if (data.countries==null) {
            Log.e("nf_loginConfig", "NgpLoginConfigurationResponse are missing in countries")
            callback.onError(CommonStatus.INTERNAL_ERROR)
            return
        }
        callback.onSuccess(data)
    }

    private fun handleFailure(status: Status) {
        Log.e("nf_loginConfig", "NgpSSOLoginRequest: onFailure $status")
        // Records the status code's name and numeric value, always tagged as a password sign-in,
        // before the callback is told.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    null, null, null
                ),
                AuthType.password
            )
        )
        callback.onError(status)
    }

    /**
     * onSuccess only receives data whose ngpLoginConfiguration and countries were non-null.
     */
    interface Callback {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        fun onError(status: Status)
    }

    companion object
}
