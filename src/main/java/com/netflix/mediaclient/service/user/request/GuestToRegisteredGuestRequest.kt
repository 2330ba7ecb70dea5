/*
 * Turns a guest account into a registered guest by sending the signup mutation on a background
 * coroutine and reporting the outcome through a Callback. execute builds the mutation from the
 * constructor values, runs it with user tokens attached, and passes the response data to
 * handleResponse. Any exception goes instead to handleFailure, with a status chosen from the
 * exception's type. handleResponse picks success or failure from the response contents and a
 * context check, while handleFailure also records an identity error event. Callbacks run on an IO
 * dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.util.ContextState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestToRegisteredGuestRequest(
    var context: Context,
    val client: GraphQlClient,
    val userId: String,
    val registrationInput: NGPSignupRegistrationInputFields,
    val authToken: String,
    var callback: Callback,
) {


    /**
     * Every onFailure call in this class passes null for signupState, and onSuccess always
     * receives the non-null state read from the response.
     */
    interface Callback {
        fun onSuccess(signupState: SignupFlowState?)
        fun onFailure(status: Status, signupState: SignupFlowState?)
    }

    fun execute() {
        // A new scope is created and not kept, so the caller gets no handle to cancel the launched
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpSignupGuest2RegisteredGuestMutation(userId, registrationInput, authToken)
                val response = client.execute(query, addUserTokens = true)
                // Exceptions thrown inside handleResponse, including those thrown by the callback,
                // are also caught below and reported as a failure.
                handleResponse(this@GuestToRegisteredGuestRequest, response.data)
            } catch (e: Exception) {
                val status: Status;
                Log.error(
                    "nf_guest2registeredGuest",
                    "Exception " + e.localizedMessage
                )
                // Every exception other than ApolloNetworkException keeps this signup-specific
                // code.
                var code = StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    code = StatusCode.NETWORK_ERROR
                }
                status = NetflixStatus(code)
                handleFailure(this@GuestToRegisteredGuestRequest, status, null)

            }
        }
    }

    companion object {

        fun handleResponse(owner: GuestToRegisteredGuestRequest, response: NgpSignupGuest2RegisteredGuestMutation.Data?) {
            // A context that is no longer valid is rejected like a missing body, with BAD_RESPONSE and no
            // error event.
            if (null == response || ContextState.isInvalid(owner.context)) {
                Log.error("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing data")
                owner.callback.onFailure(CommonStatus.BAD_RESPONSE, null)
                return
            }
            // A body that is present but has no nested signupFlowState is also treated as a bad
            // response, again without an error event.
            val signupState = response.ngpNonRegisteredGuestToRegisteredGuest?.signupFlowState
            if (null == signupState) {
                Log.error("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing")
                owner.callback.onFailure(CommonStatus.BAD_RESPONSE, null)
                return
            }
            // The logged-in flag is stored before onSuccess runs, so the callback can already read
            // it. No failure path writes it.
            PreferenceUtils.putBoolean(owner.context, "nf_user_status_loggedin", true)
            Log.debug("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation signupFlowState:$signupState")
            owner.callback.onSuccess(signupState)

        }

        fun handleFailure(owner: GuestToRegisteredGuestRequest, status: Status, signupState: SignupFlowState?){
            Log.error("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation: onFailure $status")

            // The event carries the status code's name and its numeric value as text, plus the
            // current game session id and SDK type.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            owner.callback.onFailure(status, null)

        }
    }
}
