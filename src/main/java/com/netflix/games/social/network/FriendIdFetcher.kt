package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FetchFriendIdMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchFriendIdError
import com.netflix.nfgsdk.internal.graphql.data.type.FetchFriendIdFailure
import com.netflix.nfgsdk.internal.graphql.data.type.FetchFriendIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.FetchFriendIdSuccess

class FriendIdFetcher(
    private val client: GraphQlClient,
    private val friendId: String
) {
    suspend fun fetchFriendId(): NetflixResult<SocialOperationResult> {
        try {
            val input = FetchFriendIdInput(friendId)
            val mutation = FetchFriendIdMutation(input)

            val response = client.execute(mutation)
            // A null fetchFriendId is an error even after dataAssertNoErrors has passed.
            val operation = response.dataAssertNoErrors().fetchFriendId
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val operationType = operation.__typename

            when (operationType) {
                FetchFriendIdSuccess.type.name -> {
                    val success: String? = operation.onFetchFriendIdSuccess?.friendId
                    // A success typename without an id is still reported as a -1 error.
                    if (success != null) {
                        return SocialResults.success(success)
                    } else {
                        return SocialResults.error(-1, "Null friends id response from server")
                    }
                }
                // The Error typename maps to -6101, while Failure and any unrecognised typename
                // both map to -6107.
                FetchFriendIdError.type.name -> {
                    return SocialResults.error(-6101, operation.onFetchFriendIdError?.message)
                }
                FetchFriendIdFailure.type.name -> {
                    return SocialResults.error(-6107, operation.onFetchFriendIdFailure?.message)
                }
                else -> {
                    return SocialResults.error(-6107, "unknown error response from server")
                }
            }
        } catch (exception: ApolloException) {
            // Only the exception's message is reported, because the response is scoped inside the
            // try and its server errors cannot be read here.
            val code = if (exception is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, exception.localizedMessage)
        }
    }
}
