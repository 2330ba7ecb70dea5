/*
 * Requests the NGP registration configuration through a GraphQL mutation on a background coroutine
 * and reports the outcome to a Callback. fetch may set a placeholder profile id, builds the input
 * from the session's token() value, runs the mutation and hands the response data to
 * handleRegistrationConfig. That method calls onRegistrationConfig only when both the data and its
 * ngpSignupInit are present. Thrown exceptions go through handleFailure, which logs an
 * ErrorOccurred event before calling onFailure, while missing data calls onFailure directly
 * without that event.
 */
package com.netflix.mediaclient.service.user.ngp

import android.content.Context
import com.apollographql.apollo.api.Optional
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
import com.netflix.mediaclient.service.user.UserRepository
import com.netflix.mediaclient.service.user.UserStateProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpRegistrationConfigurationInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class fetches registration configuration response from NGP services.
 */
class RegistrationConfigRequest(val context: Context, val metricsClient: GraphQlClient, private val callback: Callback) {
    /**
     * Returns at once, because the work runs in a new CoroutineScope on Dispatchers.IO. Callbacks
     * therefore arrive on an IO thread, and nothing keeps a handle with which to cancel the job.
     */
    fun fetch(grandfathered: Boolean, reader: UserStateProvider) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (grandfathered) {
                    // Placeholder profile id set before the configuration is requested
                    reader.profileState().setProfileId("TEMP_PROFILE_ID")
                }
                // A null locale leaves the options' locale absent, while it is still passed to
                // the mutation itself.
                val locale = UserRepository.getInstance(context).session().token()
                val configurationInput = NgpRegistrationConfigurationInput(
                    locale = Optional.presentIfNotNull(locale))
                val ngpRegistrationConfigurationMutation = NgpRegistrationConfigurationMutation(configurationInput, locale)
                // The raw data is read instead of asserting no errors, so a response that carries
                // GraphQL errors alongside data still reaches handleRegistrationConfig.
                metricsClient
                    .execute(ngpRegistrationConfigurationMutation)
                    .also {
                        handleRegistrationConfig(it.data)
                    }
            } catch (e: Exception) {
                // The catch covers the whole try block, including the placeholder id, the token
                // lookup and the callback invoked from handleRegistrationConfig.
                Log.e("nf_signupRegistrationConfig",  "Exception " + e.localizedMessage)
                var statusCode = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                // Example: a lost connection that raises ApolloNetworkException reports
                // NETWORK_ERROR, while any other exception keeps NGP_SIGNUP_INIT_BAD_RESPONSE.
                statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else statusCode
                handleFailure(NetflixStatus(statusCode))
            }
        }
    }

    private fun handleRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data?) {
        // A null data object and a missing ngpSignupInit both report CommonStatus.MISSING_DATA,
        // and neither goes through handleFailure.
        if (data == null) {
            Log.e("nf_signupRegistrationConfig",  "NgpRegistrationConfiguration is missing data")
            callback.onFailure(CommonStatus.MISSING_DATA)
            return
        }

        val ngpSignupInit = data.ngpSignupInit
        if (ngpSignupInit == null) {
            Log.e("nf_signupRegistrationConfig",  "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
            callback.onFailure(CommonStatus.MISSING_DATA)
            return
        }
        Log.d("nf_signupRegistrationConfig",  "NgpRegistrationConfiguration ngpSignupInit=" + ngpSignupInit)
        // The whole data object is passed; it is never null on this path.
        callback.onRegistrationConfig(data)
    }

    private fun handleFailure(status: Status) {
        Log.e("nf_signupRegistrationConfig",  "NgpRegistrationConfiguration: onFailure " + status)
        // The event records ErrorType.identity, the status code's name and its numeric value as
        // text, and the platform's game play session id and SDK type; it is logged before the
        // callback fires.
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            ErrorDetails(
                status.getStatusCode().name,
                status.getStatusCode().getValue().toString(),
                null,
                null,
                null),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null))

        callback.onFailure(status)
    }

    /**
     * Implemented by the caller; both methods are invoked from the IO coroutine started in fetch.
     */
    interface Callback {
        fun onRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status)
    }

    companion object
}
