/*
 * Requests a PKCE challenge from the server through a GraphQL mutation and returns the result as a
 * PkceResult holding a status code, code challenge, state and authorize URL. requestPkce is the
 * only entry point, and the mutation is built once in init. Success needs both state and
 * authorizeUrl in the reply. A reply missing either one, or any exception other than cancellation,
 * goes through logFailure and comes back with an error status. The same requestId goes with the
 * call and into the failure event, so the two can be matched.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation as OAuth2PkceMutation

import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * requestId defaults to a new random UUID for each instance, so each request object tags its own
 * call and its own failure logs with one id.
 */
class OAuth2PkceRequest(
    private val graphQlClient: GraphQlClient,
    private val logger: ClLogger,
    private val requestId: String = UUID.randomUUID().toString()
) {
    /**
     * The field is public and mutable, so a caller can replace the mutation before calling
     * requestPkce.
     */
    @JvmField
    var mutation: OAuth2PkceMutation

    init {
        mutation = OAuth2PkceMutation()
    }

    suspend fun requestPkce(): PkceResult {
        try {
            val result = graphQlClient.execute(mutation, requestUuid = requestId).dataAssertNoErrors.oAuth2PKCEInit.pkceChallenge
            // codeChallenge is not checked. For example, state "s" with a null authorizeUrl gives
            // OAUTH2_PKCE_ERROR, but the result still carries the fields the server returned.
            if (result.state == null || result.authorizeUrl == null) {
                val pkceResult = PkceResult(
                    StatusCode.OAUTH2_PKCE_ERROR,
                    result.codeChallenge,
                    result.state,
                    result.authorizeUrl
                )
                logFailure(pkceResult.statusCode, IllegalStateException("Missing required fields in PKCE result $pkceResult"))
                return pkceResult
            } else {
                return PkceResult(
                    StatusCode.OK,
                    result.codeChallenge,
                    result.state,
                    result.authorizeUrl
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being logged and returned as a PKCE
            // failure. This catch must stay ahead of the generic Exception catch.
            throw e
        } catch (e: Exception) {
            // ApolloNetworkException maps to NETWORK_ERROR and every other exception maps to
            // OAUTH2_PKCE_ERROR. On this path the challenge, state and URL are all null.
            val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.OAUTH2_PKCE_ERROR
            logFailure(statusCode, e)
            return PkceResult(statusCode, null, null, null)
        }
    }

    private fun logFailure(statusCode: StatusCode, e: Exception) {
        Log.logException("nf_OAuth2PkceRequest", e, statusCode.toString())
        // The event records the status name, its numeric value, the stack trace and the requestID
        // under the oAuth2 auth type.
        logger.logEvent(SignedInFailedWithErrors(
            ErrorDetails(
                statusCode.name,
                statusCode.getValue().toString(),
                true,
                Log.stackTrace(e),
                arrayOf("requestID=$requestId")
            ),
            AuthType.oAuth2)
        )
    }

    data class PkceResult(
        val statusCode: StatusCode,
        @JvmField val codeChallenge: String?,
        @JvmField val state: String?,
        val authorizationUrl: String?
    )

    companion object
}
