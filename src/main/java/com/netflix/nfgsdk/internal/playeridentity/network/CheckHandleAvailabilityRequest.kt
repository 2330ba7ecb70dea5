/*
 * Asks the GraphQL server whether a handle is free and maps the reply to a Status plus an optional
 * alert. The query is built from the handle at construction. check() runs it through the user
 * agent's GraphQL client and branches on the returned __typename. Apollo exceptions become
 * network, server-unavailable or server-internal statuses instead of being thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery as CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleAvailable as CheckHandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailable as CheckHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.Status

class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {

    /**
     * check() sends whatever query this field holds when it runs, so reassigning it changes the
     * request without touching handle.
     */
    @JvmField
    var query: CheckHandleAvailabilityQuery = CheckHandleAvailabilityQuery(handle)

    data class Result(
        val status: Status,
        val alert: AlertFields?
    ) {
        fun status(): Status = status
    }

    suspend fun check(): Result {
        // Declared outside the try so the catch can read the errors of a response that arrived but
        // failed dataAssertNoErrors; if execute itself throws, it stays null and that check is
        // skipped.
        var response: ApolloResponse<CheckHandleAvailabilityQuery.Data>? = null
        try {
            response = userAgent.getGraphQLClient().execute(query)
            val checkHandle = response.dataAssertNoErrors.upiHandleAvailability

            // A null availability payload gives a null typename, which falls to the else branch as
            // Status.Unknown.
            return when (val typename = checkHandle?.__typename) {
                CheckHandleAvailable.type.name -> {
                    Result(
                        Status.Ok,
                        null
                    )
                }
                // Only this branch carries an alert, and it is null when the unavailable-error
                // fragment or its alert is absent.
                CheckHandleUnavailable.type.name -> {
                    Result(
                        Status.UnavailableError,
                        checkHandle?.onUPIHandleUnavailableError?.alert?.alertFields
                    )
                }
                else -> {
                    Log.i(
                        LOG_TAG,
                        "Unknown typename: $typename"
                    )
                    Result(
                        Status.Unknown,
                        null
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.i(
                LOG_TAG,
                "ApolloException ${e.localizedMessage}"
            )
            // An "UNAVAILABLE" error type in the response extensions means the server is unavailable
            var status = Status.ServerInternalError
            // Network failures win over the errorType check; any other Apollo exception without an
            // UNAVAILABLE error stays ServerInternalError.
            if (e is ApolloNetworkException) {
                status = Status.NetworkError
            } else if (response?.errors?.any { error -> error.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                status = Status.ServerUnavailableError
            }
            return Result(
                status,
                null
            )
        }
    }

    companion object {
        private const val LOG_TAG = "nf_CheckHandleAvailabilityRequest"
    }
}
