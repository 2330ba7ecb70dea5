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
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The request to get the navigate back for signup flow.
 */
class NavigateBackRequest(
    var context: Context,
    val client: GraphQlClient,
    val flowId: String,
    val authToken: String,
    var callback: UserAgent.NgpSignupStepCallback
) {


    companion object {
        /**
         * A response with no data and a response with no signup flow state both end in
         * NAVIGATE_BACK_NO_DATA. Only a non-null state reaches onSignupStepSuccess.
         */
        private val onResponse = { request: NavigateBackRequest, response: NgpSignupNavigateBackMutation.Data? ->
            if (response == null) {
                Log.e(TAG, "NgpSignupNavigateBackMutation is missing data")
                request.callback.onSignupStepFail(
                    CommonStatus.statusNgpSignupNavigateBackResponseMissingData,
                    null
                )
                Unit
            } else {
                val signupFlowState = response.ngpSignupNavigateBack?.signupFlowState

                if (signupFlowState == null) {
                    Log.e(TAG, "NgpSignupNavigateBackMutation is missing")
                    request.callback.onSignupStepFail(
                        CommonStatus.statusNgpSignupNavigateBackResponseMissingData,
                        null
                    )
                } else {
                    Log.d(TAG, "NgpSignupNavigateBackMutation signupFlowState:$signupFlowState")
                    request.callback.onSignupStepSuccess(signupFlowState)
                }
            }
        }

        /**
         * Logs an identity ErrorOccurred event with the status code's name and numeric value, then
         * passes the status on. The callback always receives null data.
         */
        private val onFailure = { request: NavigateBackRequest, status: Status, data: SignupFlowState? ->
                Log.e(TAG, "NgpSignupNavigateBackMutation: onFailure $status")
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
                request.callback.onSignupStepFail(status, null)
        }

        private const val TAG = "nf_signupNavigateBack"
    }

    fun navigate() {
        // A new scope on the IO dispatcher runs each call. navigate returns at once, and every
        // callback method runs on an IO worker thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
                // The try also wraps onResponse. If the callback throws while handling a result,
                // that exception is caught here and reported a second time through onSignupStepFail.
                try {
                    val navigateBackMutation = NgpSignupNavigateBackMutation(flowId, authToken)
                    client.execute(mutation= navigateBackMutation)
                        .let {
                            onResponse(this@NavigateBackRequest,it.data)
                        }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception ${e.localizedMessage}")
                    // Any other exception maps to the bad-response code. Only an
                    // ApolloNetworkException becomes NETWORK_ERROR.
                    var errorCode = StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE

                    if (e is ApolloNetworkException) {
                       errorCode =  StatusCode.NETWORK_ERROR
                    }
                    onFailure(this@NavigateBackRequest,NetflixStatus(errorCode),null)
                }
        }
    }
}
