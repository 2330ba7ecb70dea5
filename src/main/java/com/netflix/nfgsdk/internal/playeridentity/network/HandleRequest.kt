/*
 * Requests a suggested player handle over GraphQL and folds every outcome into a FetchResult
 * instead of throwing. execute sends the mutation built from the enabled flag along with the
 * caller's request id, then maps the response typename to a status. Exceptions are sorted into
 * network, exhausted-pool or server errors, and coroutine cancellation is passed through.
 * FetchResult carries the status plus either the handle and retry delay or an error message.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerId as SetHandleSuccess
import com.netflix.nfgsdk.internal.playeridentity.ResponseStatus as SetHandleStatus
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the inputs for one request, and requestId is fixed, so repeated execute calls send the
 * same request id.
 */
class HandleRequest(
    private val userAgent: UserAgent,
    private val enabled: Boolean,
    private val requestId: String,
) {

    /**
     * Only the Ok branch fills handle and retryMs; every other status leaves them at null and 0
     * and may set error.
     */
    data class FetchResult(
        val status: SetHandleStatus,
        val handle: String? = null,
        val retryMs: Int = 0,
        val error: String? = null
    ) {
        fun status(): SetHandleStatus = status

        fun handle(): String? = handle

        /** How long to wait before another suggestion may be asked for. */
        fun delayMillis(): Long = retryMs.toLong()
    }

    suspend fun execute(): FetchResult {
        // Declared outside the try so the catch block can still read server errors once a response
        // has arrived; it stays null when execute itself throws.
        var response: ApolloResponse<*>? = null
        try {
            response = userAgent.getGraphQLClient().execute(
                SetHandleMutation(enabled),
                requestUuid = requestId
            )
            // dataAssertNoErrors throws when the response carries GraphQL errors, which sends
            // control to the generic catch below with response already set.
            val result = (response.dataAssertNoErrors as SetHandleMutation.Data).ngpPlayer_suggestHandle
            val typename = result?.__typename
            return when (typename) {
                SetHandleSuccess.type.name -> {
                    val suggested = result?.onNGPPlayer_SuggestedHandle
                    // When nextAvailableAfterMillis is absent, retryMs falls back to 0, so
                    // delayMillis reports no wait.
                    FetchResult(
                        status = SetHandleStatus.Ok,
                        handle = suggested?.handle,
                        retryMs = suggested?.nextAvailableAfterMillis ?: 0
                    )
                }
                AchievementSelected.type.name -> {
                    val exhausted = result?.onNGPPlayer_HandleSuggestionsPoolExhaustedError
                    FetchResult(
                        status = SetHandleStatus.NoMoreSuggestHandlesError,
                        error = exhausted?.message
                    )
                }
                CurrentProfileGetError.type.name -> {
                    val throttled = result?.onNGPPlayer_SuggestHandleThottledError
                    FetchResult(
                        status = SetHandleStatus.ThrottledError,
                        error = throttled?.message
                    )
                }
                else -> {
                    // A null or unrecognised typename, for example when the payload field itself
                    // is null, is logged and reported as Unknown.
                    Log.error(TAG, "Unknown typename: $typename")
                    FetchResult(SetHandleStatus.Unknown)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into an error
            // result.
            throw e
        } catch (e: Exception) {
            Log.error(TAG, "Exception ${e.localizedMessage}")
            return if (e is ApolloNetworkException) {
                FetchResult(
                    status = SetHandleStatus.NetworkError,
                    error = "NetworkError"
                )
            } else {
                // Any server error whose extensions have errorType "UNAVAILABLE" marks the pool as
                // exhausted. For example, errors=[{errorType: "UNAVAILABLE"}] gives
                // NoMoreSuggestHandlesError, while a null response or any other errors give
                // ServerInternalError.
                val allSuggested = response?.errors
                    ?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } ?: false
                if (allSuggested) {
                    FetchResult(
                        status = SetHandleStatus.NoMoreSuggestHandlesError,
                        error = "NoMoreSuggestHandlesError"
                    )
                } else {
                    FetchResult(
                        status = SetHandleStatus.ServerInternalError,
                        error = "ServerInternalError"
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_identity_SetHandleRequest"
    }
}
