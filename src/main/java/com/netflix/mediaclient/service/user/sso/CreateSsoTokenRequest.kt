/*
 * Runs the create-SSO-token GraphQL mutation and turns every outcome into a Result. Success gives
 * the token with OK. A caught exception gives a null token, an error status and a logged identity
 * ErrorOccurred event.
 */
package com.netflix.mediaclient.service.user.sso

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
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

class CreateSsoTokenRequest(
    private val client: GraphQlClient

) {

    /**
     * Create SSO token
     */
    suspend fun createSsoToken(): Result = try {
        val data = client.execute(CreateSsoTokenMutation())
            .dataAssertNoErrors as CreateSsoTokenMutation.Data
        Result(data.createSSOToken, CommonStatus.OK)
    } catch (exception: Exception) {
        Log.error("nf_sso_CreateSSOTokenRequest", exception.localizedMessage ?: "", exception)
        // Only ApolloNetworkException becomes NETWORK_ERROR; any other exception, such as a failed
        // cast or errors raised through dataAssertNoErrors, becomes the generic token failure.
        val error: Status = when (exception) {
            is ApolloNetworkException -> { NetflixStatus(StatusCode.NETWORK_ERROR) }
            else -> { CommonStatus.statusCreateSsoTokenFailure }
        }
        // The details carry the status code's enum name and its numeric value as text.
        Logger.logEvent(ErrorOccurred(
            null, ErrorType.identity, null,
            ErrorDetails(error.getStatusCode().name, error.getStatusCode().getValue().toString(), false, null, null),
            null, null, null
        ))
        Result(null, error)
    }

    /**
     * Result contains the token and the status
     */
    data class Result(val token: String?, val status: Status)

    companion object
}
