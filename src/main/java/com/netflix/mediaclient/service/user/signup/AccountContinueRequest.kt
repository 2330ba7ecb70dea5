/*
 * Sends the returning-account continue mutation for a signup flow and reports the outcome to a
 * callback. requestContinue runs the mutation in a coroutine on the IO dispatcher. The companion's
 * onResponse turns a response into either a flow state or a missing-data error. For a thrown
 * exception, the companion's onFailure logs an error event and then reports a status.
 * ReturningAccountConfirmFlow builds one request per confirm call from the Agent's GraphQL client
 * and forwards both callback outcomes to its ResultListener, on an IO worker thread rather than
 * the caller's thread.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The request to get the Continue for signup flow.
 */
class AccountContinueRequest (
    var context: Context,
    val client: GraphQlClient,
    val flowId: String,
    val authToken: String,
    var callback: Callback
) {
    companion object {
        /**
         * Two checks, on the whole data and on the nested signupFlowState, end in the same
         * missing-data status. Only the log text tells the two cases apart.
         */
        private val onResponse = { request: AccountContinueRequest, response: NgpSignupReturningAccountContinueMutation.Data? ->
            if (response == null) {
                Log.e(TAG, "$requestName is missing data")
                request.callback.onError(
                    CommonStatus.statusNgpSignupAccountContinueResponseMissingData,
                    null
                )
                Unit
            } else {
                val signupFlowState = response.ngpSignupReturningAccountContinue?.signupFlowState

                if (signupFlowState == null) {
                    Log.e(TAG, "$requestName is missing")
                    request.callback.onError(
                        CommonStatus.statusNgpSignupAccountContinueResponseMissingData,
                        null
                    )
                } else {
                    Log.d(TAG, "$requestName signupFlowState:$signupFlowState")
                    request.callback.onSignupFlowState(signupFlowState)
                }
            }
        }

        /**
         * Sends the status code's name and its numeric value, both as strings, in an identity
         * ErrorOccurred event tagged with the current game session and SDK type. It then passes
         * the same status to onError with null data.
         */
        private val onFailure = { request: AccountContinueRequest, status: Status, data: SignupFlowState? ->
            Log.e(TAG, "$requestName: onFailure $status")
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            request.callback.onError(status, null)
        }

        private const val TAG = "nf_signupReturningAccountContinueRequest"
        private const val requestName = "NgpSignupReturningAccountContinueMutation"
    }

    /**
     * Returns at once. Each call opens a new IO scope that nothing here cancels, so the callback
     * can run after the caller has moved on.
     */
    fun requestContinue() {
        CoroutineScope(Dispatchers.IO).launch {
                // The try also wraps onResponse, so an exception thrown by a callback method while
                // it handles a result is caught below and reported a second time, through onError.
                try {
                    val continueMutation = NgpSignupReturningAccountContinueMutation(flowId, authToken)
                    client.execute(mutation = continueMutation, addUserTokens = true)
                        .let {
                            onResponse(this@AccountContinueRequest,it.data)
                        }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception ${e.localizedMessage}")
                    // Any exception other than ApolloNetworkException keeps the bad-response code.
                    // For example, a parse failure yields
                    // NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE, while a dropped connection raised
                    // as ApolloNetworkException yields NETWORK_ERROR.
                    var errorCode = StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE

                    if (e is ApolloNetworkException) {
                        errorCode  = StatusCode.NETWORK_ERROR
                    }
                    onFailure(this@AccountContinueRequest,NetflixStatus(errorCode),null)
                }
        }
    }

    /**
     * onError receives either ACCOUNT_CONTINUE_NO_DATA or a NetflixStatus from the failure path,
     * always with null data. onSignupFlowState only ever receives a non-null state.
     */
    interface Callback {
        fun onError(
            status: Status,
            data: SignupFlowState?
        )
        fun onSignupFlowState (signupFlowState: SignupFlowState)
    }
}

/**
 * The returning-account step as the sign-up workflow drives it: the continue request sent with
 * the user agent's GraphQL client, its outcome handed to [result].
 */
class ReturningAccountConfirmFlow(
    private val context: Context,
    private val appCallScope: Agent,
    private val idesToken: String,
    private val currentAppLanguage: String,
    private val result: ResultListener
) {
    interface ResultListener {
        fun onSuccess(newState: SignupFlowState?)
        fun onFailure(status: Status, newState: SignupFlowState?)
    }

    /**
     * Every call builds and starts a new request, so calling confirm twice sends two mutations and
     * both outcomes reach result.
     */
    fun confirm() {
        AccountContinueRequest(context, appCallScope.getGraphQLClient(), idesToken, currentAppLanguage, object : AccountContinueRequest.Callback {
            // The status and data pass through unchanged, so newState is null on every error path
            // shown.
            override fun onError(status: Status, data: SignupFlowState?) = result.onFailure(status, data)
            override fun onSignupFlowState(signupFlowState: SignupFlowState) = result.onSuccess(signupFlowState)
        }).requestContinue()
    }
}
