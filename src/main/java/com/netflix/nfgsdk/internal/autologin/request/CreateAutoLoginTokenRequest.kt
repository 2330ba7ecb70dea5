package com.netflix.nfgsdk.internal.autologin.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.autologin.Status
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/**
 * Mutation request for Create AutoLogin Token
 */
class CreateAutoLoginTokenRequest(
    private val userAgent: UserAgent,
    input: TokenScope
) {
    @JvmField
    var mutation = CreateAutoLoginTokenMutation(input)
    data class Result(val status: Status, val token: String?)

    suspend fun createAutoLoginToken(): Result {
        val apollo = userAgent.getGraphQLClient()
        val queryResponse = try {
            apollo.execute(mutation)
        } catch (e: ApolloException) {
            // the request failed before a response was received
            return errorResult(e, null)
        }

        return try {
            // Throws an ApolloException if the response has errors or no data, sending it to
            // errorResult with the response attached.
            val data = queryResponse.dataAssertNoErrors
            val queakbearToken = data.createAutoLoginToken

            // Null, empty and whitespace-only tokens are all treated as no token.
            if (queakbearToken.isNullOrBlank()) {
                // handling edge case: api succcess but no tokenstring got sent back.
                Result(Status.Unknown, null)
            } else {
                Result(Status.Ok, queakbearToken)
            }
        } catch (e: ApolloException) {
            // error happened after we got a response, while validating it
            errorResult(e, queryResponse)
        }
    }

    private fun errorResult(e: ApolloException, response: ApolloResponse<*>?): Result {
        Log.log(TAG, "ApolloException ${e.localizedMessage}")

        // Any exception other than a network failure starts as ServerInternalError.
        var status = if (e is ApolloNetworkException) {
            Status.NetworkError
        } else {
            Status.ServerInternalError
        }
        // parse the error types from the response, if any and transform into known app level sdkerrors
        if (e !is ApolloNetworkException && response != null && !response.errors.isNullOrEmpty()) {
            // A single GraphQL error whose extensions carry errorType "UNAVAILABLE" is enough to
            // report ServerUnavailableError.
            if (
                response.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true
            ) {
                status = Status.ServerUnavailableError
            }
        }
        // The token is always null on an error result.
        return Result(status, null)
    }

    companion object {
        private const val TAG = "nf_CreateAutoLoginTokenRequest"
    }
}
