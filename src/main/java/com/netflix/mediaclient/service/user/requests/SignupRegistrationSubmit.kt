/*
 * Runs the signup registration mutation on a background coroutine and reports the outcome through
 * a Callback. submit passes the mutation's data to handleResponse, and any exception is mapped to
 * a status and sent to handleFailure. handleResponse rejects null data, an invalid context or an
 * absent flow state with the missing-data status. Otherwise it stores a logged-in flag and calls
 * onSuccess. Every callback runs on the IO dispatcher thread, not the caller's.
 */
package com.netflix.mediaclient.service.user.requests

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
import com.netflix.mediaclient.service.user.util.ContextState
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupRegistrationSubmit(@JvmField var context: Context, val client: GraphQlClient, val sessionId: String, val fields: NGPSignupRegistrationInputFields, val token : String, val optIn : Boolean, @JvmField var callback: Callback) {

    /**
     * Each submit call ends in exactly one of these two methods.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    /** The name the registration submit workflow uses for [submit]. */
    fun execute() = submit()

    fun submit() {
        // Each call builds a new scope on the IO dispatcher, so submit returns at once and the
        // result arrives later on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.execute(NgpSignupRegistrationSubmitMutation(sessionId, fields, optIn, token), addUserTokens = true)
                handleResponse(this@SignupRegistrationSubmit, response.data)
            } catch (e: Exception) {
                // Handle error
                Log.e("nf_signupRegistrationSubmit", "Exception ${e.localizedMessage}")
                // Any exception other than ApolloNetworkException keeps this bad-response status,
                // so only network failures become NETWORK_ERROR.
                var status: StatusCode = StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                handleFailure(
                    this@SignupRegistrationSubmit,
                    NetflixStatus(status),
                    null
                )
            }
        }
    }

    companion object{
        /**
         * The metrics parameter is the request itself, which supplies the context and the
         * callback. An invalid context is reported exactly like missing data.
         */
        fun handleResponse(metrics: SignupRegistrationSubmit, data: NgpSignupRegistrationSubmitMutation.Data?) {
            if (data == null || ContextState.isInvalid(metrics.context)){
                Log.e("nf_signupRegistrationSubmit", "NgpSignupRegistrationSubmitMutation is missing data")
                metrics.callback.onFailure(CommonStatus.statusNgpRegistrationSubmitResponseMissingData, null)
                return
            }
            // A null ngpSignupRegistrationSubmit and a null flow state inside it both take the
            // branch below.
            val signupFlowState = data.ngpSignupRegistrationSubmit?.signupFlowState
            if (signupFlowState == null) {
                Log.e("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit is missing")
                metrics.callback.onFailure(CommonStatus.statusNgpRegistrationSubmitResponseMissingData, null)
                return
            }
            //Save login state
            SharedPrefs.putBoolean(metrics.context, "nf_user_status_loggedin", true)
            Log.i("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit signupFlowState:$signupFlowState")
            metrics.callback.onSuccess(signupFlowState)
        }

        /**
         * Only the exception path in submit reaches this method. Missing-data failures from
         * handleResponse call onFailure directly and log no ErrorOccurred event.
         */
        fun handleFailure(metrics: SignupRegistrationSubmit,status: Status, signupFlowState: SignupFlowState?){
            Log.e("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit: onFailure $status")
            Logger.logEvent(ErrorOccurred(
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
            ))
            // The signupFlowState argument is dropped, so onFailure always receives null here.
            metrics.callback.onFailure(status, null)
        }

    }
}
