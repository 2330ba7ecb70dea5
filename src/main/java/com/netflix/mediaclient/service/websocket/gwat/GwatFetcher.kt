/*
 * Runs one GraphQL mutation carrying the nonce and turns its outcome into a GwatResult, so callers
 * see success or a status-coded failure instead of an exception. fetch catches Apollo errors
 * itself and passes any response on to parse. parse picks the case from the response's __typename:
 * one name yields Success with the token and the returned nonce, and the failure type maps each
 * reason to its own StatusCode.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/**
 * Class to fetch GWAT using the internal GraphQL GWAT mutation.
 */
class GwatFetcher(
    private val repository: GraphQlClient,
    private val nonce: String,
) {

    /**
     * Runs the GWAT mutation and maps the response or error to a [GwatResult].
     */
    suspend fun fetch(): GwatResult {
        // Only ApolloException is caught here; any other exception thrown by execute propagates to
        // the caller.
        return try {
            val response = repository.execute(
                RequestResourceLocationType(nonce),
                RequestPriority.NORMAL,
            )

            parse(response)
        } catch (e: ApolloException) {
            // A network-level Apollo error becomes NETWORK_ERROR; every other Apollo error, such
            // as a parse failure, becomes INTERNAL_ERROR.
            val statusCode = when (e) {
                is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                else -> StatusCode.INTERNAL_ERROR
            }
            GwatResult.Failure(statusCode, "gwat exception ${e.message}")
        }
    }

    private fun parse(Response: ApolloResponse<*>): GwatResult {
        // Missing data or a missing mutation field both end in an UNKNOWN failure.
        val createGwatResponses = Response.data as RequestResourceLocationType.Data?
        val response = createGwatResponses?.ngpCreateGamingWebSocketAccessToken ?: return GwatResult.Failure(
            StatusCode.UNKNOWN, "network response null"
        )

        // The branch is chosen by comparing __typename with generated type names; a typename that
        // matches neither falls to the UNKNOWN case.
        return when (response.__typename) {
            // A typename equal to KidsMode.type.name is the only path that can produce Success.
            KidsMode.type.name -> {
                val success = response.onNGPCreateGamingWebSocketAccessTokenSuccess
                if (success != null) {
                    // The nonce stored in the result is the nonceB64 from the response, not the
                    // nonce this fetcher sent.
                    GwatResult.Success(success.gamingWebSocketAccessToken, success.nonceB64)
                } else {
                    GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                    )
                }
            }
            NGPCreateGamingWebSocketAccessTokenFailure.type.name -> {
                val failure = response.onNGPCreateGamingWebSocketAccessTokenFailure
                if (failure != null) {
                    // Three known reasons get dedicated codes; any other reason, including one
                    // added to the enum later, becomes UNKNOWN with the reason in the message.
                    when (failure.reason) {
                        NetworkConnection.PASSPORT_INVALID -> GwatResult.Failure(
                            StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                            "gwat request with invalid credentials"
                        )
                        NetworkConnection.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> GwatResult.Failure(
                            StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                            "gwat creation failure"
                        )
                        NetworkConnection.UNEXPECTED_INTERNAL_FAILURE -> GwatResult.Failure(
                            StatusCode.INTERNAL_ERROR,
                            "gwat failure at server"
                        )
                        else -> GwatResult.Failure(
                            StatusCode.UNKNOWN,
                            "gwat failure unknown error code ${failure.reason}"
                        )
                    }
                } else {
                    // The typename matched the failure type, but its failure fragment was missing.
                    GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                    )
                }
            }
            else -> GwatResult.Failure(
                StatusCode.UNKNOWN, "GraphQl response unknown type"
            )
        }
    }
}
