/*
 * Runs the registered-guest-to-member signup mutation in the background and reports the result
 * through a UserAgent.NgpSignupStepCallback. send launches the call on an IO coroutine, and
 * handleResponse turns the returned data into a success carrying its signupFlowState or into a
 * missing-data failure. Any thrown exception becomes a status code that handleFailure logs,
 * reports as an analytics event and passes on to the callback.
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
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fires the guest-to-member mutation and reports the outcome through the callback. Exactly one of
 * onSignupStepSuccess or onSignupStepFail is called per send().
 */
class NgpSignupRegisteredGuest2MemberRequest(
    var context: Context,
    val graphqlClient: GraphQlClient,
    val token: String,
    var callback: UserAgent.NgpSignupStepCallback
) {
    fun send() {
        // send() returns at once. The callback runs later on an IO dispatcher thread, not the
        // caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpSignupRegisteredGuest2MemberMutation(
                    token
                )
                val result = graphqlClient.execute(query)
                handleResponse(result.data)
            } catch (e: Exception) {
                Log.error("nf_signup", "Exception ${e.localizedMessage}")
                // ApolloNetworkException maps to NETWORK_ERROR. Any other exception, such as one
                // raised while reading the result, uses the bad-response code.
                var code =
                    StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    code = StatusCode.NETWORK_ERROR
                }
                handleFailure(NetflixStatus(code), null)
            }
        }
    }

    /**
     * A null data object and an answer without a flow state both fail with the same missing-data
     * status. Neither path sends an analytics event.
     */
    private fun handleResponse(data: NgpSignupRegisteredGuest2MemberMutation.Data?) {
        if (data == null) {
            Log.error("nf_signup", "NgpSignupRegisteredGuest2Member is missing data")
            callback.onSignupStepFail(CommonStatus.statusNgpSignupRegisteredGuest2MemberMissingData, null)
            return
        }

        // The chained safe calls give null when ngpRegisteredGuestToCurrentMember or its
        // signupFlowState is null. Only a non-null state reaches the success callback, and the
        // return then skips the fallback failure below.
        data.run {
            ngpRegisteredGuestToCurrentMember?.run {
                signupFlowState
            }
        }?.let { signupFlowState ->
            Log.debug("nf_signup", "NgpSignupRegisteredGuest2Member signupFlowState:$signupFlowState")
            callback.onSignupStepSuccess(signupFlowState)
            return
        }

        Log.error("nf_signup", "NgpSignupRegisteredGuest2Member is missing")
        callback.onSignupStepFail(CommonStatus.statusNgpSignupRegisteredGuest2MemberMissingData, null)
    }

    /**
     * The event's second detail field holds the numeric code value here, whereas the confirm
     * request uses the code's toString text.
     */
    private fun handleFailure(status: Status, signupFlowState: SignupFlowState?) {
        Log.error("nf_signup", "NgpSignupRegisteredGuest2Member: onFailure $status")
        // Only failures raised as exceptions in send() reach this analytics event.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.statusCode.name, "${status.statusCode.value}", null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        callback.onSignupStepFail(status, null)
    }
}
