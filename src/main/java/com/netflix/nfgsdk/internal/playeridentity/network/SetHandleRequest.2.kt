package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleSuccess
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus

internal class SetHandleRequest(
    private val userAgent: UserAgent,
    private val enabled: Boolean,
    private val handle: String,
) {

    data class Result(
        val status: SetHandleStatus,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null
    )

    suspend fun setHandle(): Result {
        /**
         * Declared outside the try so the catch block can still read the server's error list after
         * dataAssertNoErrors throws.
         */
        var response: ApolloResponse<*>? = null
        try {
            response = userAgent.getGraphQLClient().execute(
                SetHandleMutation(enabled),
                handle = handle
            )
            // dataAssertNoErrors throws when the response carries errors, so any error response
            // goes to the catch block and never reaches the typename check.
            val result = (response.dataAssertNoErrors as SetHandleMutation.Data).result
            val typename = result?.__typename
            // A null result gives a null typename, which falls through to Unknown.
            return when (typename) {
                SetHandleSuccess.type.name -> {
                    val metric = result?.onSuccess
                    // A success without retryMs reports 0.
                    Result(
                        status = SetHandleStatus.Ok,
                        handle = metric?.handle,
                        retryMs = metric?.retryMs ?: 0
                    )
                }
                AchievementSelected.type.name -> {
                    val metric = result?.onNoMoreSuggestHandlesError
                    Result(
                        status = SetHandleStatus.NoMoreSuggestHandlesError,
                        errorDescription = metric?.errorDescription
                    )
                }
                CurrentProfileGetError.type.name -> {
                    val metric = result?.onThrottledError
                    Result(
                        status = SetHandleStatus.ThrottledError,
                        errorDescription = metric?.errorDescription
                    )
                }
                else -> {
                    Log.error(TAG, "Unknown typename: $typename")
                    Result(SetHandleStatus.Unknown)
                }
            }
        } catch (e: Exception) {
            Log.error(TAG, "Exception ${e.localizedMessage}")
            // executeMutation itself throws network failures, so response is still null here and
            // only the exception type can classify them.
            return if (e is ApolloNetworkException) {
                Result(
                    status = SetHandleStatus.NetworkError,
                    errorDescription = "NetworkError"
                )
            } else {
                // One error whose extensions hold errorType "UNAVAILABLE" is enough. A null
                // response or an empty error list gives ServerInternalError, as does any other
                // exception, including a failed cast.
                val allSuggested = response?.errors
                    ?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } ?: false
                if (allSuggested) {
                    Result(
                        status = SetHandleStatus.NoMoreSuggestHandlesError,
                        errorDescription = "NoMoreSuggestHandlesError"
                    )
                } else {
                    Result(
                        status = SetHandleStatus.ServerInternalError,
                        errorDescription = "ServerInternalError"
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_identity_SetHandleRequest"
    }
}
