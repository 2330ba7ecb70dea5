/*
 * Logs the player out through a GraphQL mutation and turns the outcome into a Status instead of
 * throwing. logout switches to the IO dispatcher, runs the mutation with user tokens, and hands
 * the logout field to handleResponse, which maps the returned type name to OK or FAILURE. Thrown
 * errors other than cancellation become a logout-failed or network status through reportError. The
 * explicit failure type and thrown errors record an identity error event, but an unknown type does
 * not.
 */
package com.netflix.mediaclient.service.user.requests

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
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class LogoutRequest(private val client: GraphQlClient) {
    /**
     * Built once per instance and reused by every logout call, since the mutation takes no
     * arguments.
     */
    private val operation = LogoutMutation()

    suspend fun logout(): Status {
        return withContext(Dispatchers.IO){
            val status: Status = try {
                val response = client.execute(operation, addUserTokens = true)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those cases fall into the generic catch with MSL_LOGOUT_FAILED.
                handleResponse(this@LogoutRequest, response.dataAssertNoErrors.ngpLogout)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.error("nf_service_user_logoutrequest", "ApolloException " + e.localizedMessage)

                var code = StatusCode.MSL_LOGOUT_FAILED
                if (e is ApolloNetworkException) {
                    code = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                reportError(NetflixStatus(code))
            }
            status
        }
    }

    // Logs an error event for the given status and hands it back.
    fun reportError(status: Status): Status {
        logErrorEvent(status)
        return status
    }


    companion object {

        fun handleResponse(
            owner: LogoutRequest,
            logout: LogoutMutation.NgpLogout?
        ): Status {

            // For example, a __typename equal to GetPlayerAuthCode's name gives OK. A null logout
            // field has a null type name, which falls to else and gives FAILURE.
            return when (logout?.__typename) {
                GetPlayerAuthCode.type.name -> {
                    Log.info(
                        "nf_service_user_logoutrequest",
                        "Logout successful with message: ${logout?.onNGPLogoutSuccess?.message}"
                    )
                    CommonStatus.OK
                }
                GetPlayerAuthCodeEnd.type.name -> {
                    Log.formatError(
                        "nf_service_user_logoutrequest",
                        "Logout failed: %s",
                        logout?.onNGPLogoutFailure?.reason)
                    CommonStatus.FAILURE.also {
                        status ->
                        logErrorEvent(status)
                    }
                }
                else -> {
                    // Unrecognised types return FAILURE without an error event.
                    Log.error("nf_service_user_logoutrequest", "Login failed: unknown return type: ${logout?.__typename}")
                    CommonStatus.FAILURE
                }
            } ?: CommonStatus.INTERNAL_ERROR

        }

        /**
         * The details put the numeric code as text first and the code name second.
         */
        private fun logErrorEvent(status: Status) {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }
}
