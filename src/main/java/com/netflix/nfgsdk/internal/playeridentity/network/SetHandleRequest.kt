/*
 * Submits a new player handle through the set-handle mutation and reports the outcome as a Status
 * with either the server's handle object or an alert. The mutation is built from the handle at
 * construction. execute() runs it through the user agent's GraphQL client and maps each known
 * __typename (success, moderation, unavailable, validation) to its Status. Apollo exceptions
 * become network, server-unavailable or server-internal statuses rather than being thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError as SetHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UpiSetHandleSuccess as SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailable as SetHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationErrorType as SetHandleValidationError
import com.netflix.nfgsdk.internal.playeridentity.Status

class SetHandleRequest(
    private val userAgent: UserAgent,
    handle: String,
) {

    /**
     * Reassigning handle does not rebuild mutation, which captured the constructor argument;
     * execute() sends only what mutation holds.
     */
    @JvmField
    var handle: String = handle

    @JvmField
    var mutation: SetHandleMutation = SetHandleMutation(handle)

    /**
     * On success handle is set and alert is null. On the three error typenames handle is null and
     * alert comes from that error's fragment. Unknown typenames and failed requests carry neither.
     */
    data class Result(
        val status: Status,
        val handle: SetHandleMutation.Handle?,
        val alert: AlertFields?
    ) {
        fun status(): Status = status
    }

    suspend fun execute(): Result {
        // Kept outside the try so the catch can look for an UNAVAILABLE errorType when
        // dataAssertNoErrors throws on a response that did arrive.
        var response: ApolloResponse<SetHandleMutation.Data>? = null
        try {
            response = userAgent.getGraphQLClient().execute(mutation)

            val info = response.dataAssertNoErrors.upiSetHandle

            // A null upiSetHandle payload gives a null typename and lands in the else branch as
            // Status.Unknown.
            return when (val typename = info?.__typename) {
                SetHandleSuccess.type.name -> {
                    Result(
                        Status.Ok,
                        info?.onUPISetHandleSuccess?.handle,
                        null
                    )
                }
                SetHandleModerationError.type.name -> {
                    Result(
                        Status.ModerationError,
                        null,
                        info?.onUPIHandleModerationError?.alert?.alertFields
                    )
                }
                SetHandleUnavailableError.type.name -> {
                    Result(
                        Status.UnavailableError,
                        null,
                        info?.onUPIHandleUnavailableError?.alert?.alertFields
                    )
                }
                SetHandleValidationError.type.name -> {
                    Result(
                        Status.ValidationError,
                        null,
                        info?.onUPIHandleValidationError?.alert?.alertFields
                    )
                }
                else -> {
                    Log.i(
                        LOG_TAG,
                        "Unknown typename: $typename"
                    )
                    Result(
                        Status.Unknown,
                        null,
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
            // For example, a dropped connection yields NetworkError even if the response had
            // errors, and a GraphQL error whose extensions hold errorType UNAVAILABLE yields
            // ServerUnavailableError. Anything else stays ServerInternalError.
            if (e is ApolloNetworkException) {
                status = Status.NetworkError
            } else if (response?.errors?.any { error -> error.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                status = Status.ServerUnavailableError
            }
            return Result(
                status,
                null,
                null
            )
        }
    }

    companion object {
        private const val LOG_TAG = "nf_SetHandleRequest"
    }
}
