/*
 * Requests a player authorization code by running AuthCodeMutation through the GraphQL client, and
 * turns the reply into a NetflixResult holding either the code or an error code and message. Every
 * failure path also reports to the ErrorListener before returning. Coroutine cancellation is
 * rethrown rather than reported.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.ErrorListener
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AuthCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTracked as AuthCodeSuccess
import kotlin.coroutines.cancellation.CancellationException

class AuthCodeRequest(
    private val apolloClient: GraphQlClient,
    private val errorListener: ErrorListener
) {

    @JvmField
    var mutation = AuthCodeMutation()

    suspend fun execute(): NetflixResult<String> = try {
        val response = apolloClient.execute(mutation).dataAssertNoErrors
        // The response type name picks the branch: only the name of the type imported as
        // AuthCodeSuccess reads the success fragment, and any other name is handled as an error.
        when (response.ngpVendPlayerAuthorizationCode.__typename) {
            AuthCodeSuccess.type.name -> {
                val authCode = response.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeSuccess?.code
                if (authCode == null) {
                    val errorMsg = "Null authorization code"
                    errorListener.onError(-1, null)
                    NetflixResult.withError(-1, errorMsg)
                } else {
                    NetflixResult.withData(authCode)
                }
            }
            else -> {
                // If the error fragment has no description, the message falls back to "Invalid
                // response".
                val errorMsg = response.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"
                errorListener.onError(-1, null)
                NetflixResult.withError(-1, errorMsg)
            }
        }
    } catch (e: CancellationException) {
        // This is rethrown so cancelling the coroutine stops the caller instead of becoming an
        // error result in the catch below.
        throw e
    } catch (e: Exception) {
        // An ApolloNetworkException maps to -7, and every other exception maps to -1.
        val errorCode = when (e) {
            is ApolloNetworkException -> -7
            else -> -1
        }
        errorListener.onError(errorCode, e.stackTraceToString())
        NetflixResult.withError(errorCode, e.message)
    }

    companion object
}
