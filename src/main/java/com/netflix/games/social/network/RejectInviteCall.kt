/*
 * Rejects one friend invitation with a GraphQL mutation keyed by friendId and maps the reply to a
 * NetflixResult. The reply's __typename selects either a success that carries the sender id or an
 * error with code -6101 or -6107. Apollo exceptions map to -7 when they are network failures and
 * to -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation as FetchFriendIdMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope as FetchFriendIdError
import com.netflix.nfgsdk.internal.graphql.data.type.Operation as FetchFriendIdFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as FetchFriendIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.Event as FetchFriendIdSuccess

class RejectInviteCall(
    private val client: GraphQlClient,
    private val friendId: String
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val input = FetchFriendIdInput(friendId)
            val mutation = FetchFriendIdMutation(input)

            val response = client.execute(mutation)
            // A null operation field returns -1 before any type check. GraphQL errors make
            // dataAssertNoErrors throw, which lands in the catch with only the exception text,
            // because the response is not kept.
            val operation = response.dataAssertNoErrors.ngpFriendship_rejectInvitation
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val operationType = operation.__typename

            when (operationType) {
                FetchFriendIdSuccess.type.name -> {
                    // The id comes from the reply rather than from friendId, and a null id turns
                    // success into an error.
                    val success: String? = operation.onNGPFriendship_RejectInvitationSuccess?.senderId
                    if (success != null) {
                        return SocialResults.success(success)
                    } else {
                        return SocialResults.error(-1, "Null friends id response from server")
                    }
                }
                FetchFriendIdError.type.name -> {
                    // The description may be null and is passed on unchanged.
                    return SocialResults.error(-6101, operation.onNGPFriendship_InvitationNotFoundError?.description)
                }
                FetchFriendIdFailure.type.name -> {
                    return SocialResults.error(-6107, operation.onNGPFriendship_RejectInvitationError?.description)
                }
                else -> {
                    // Any unmatched type name shares -6107 with the matched failure type above.
                    return SocialResults.error(-6107, "unknown error response from server")
                }
            }
        } catch (exception: ApolloException) {
            val code = if (exception is ApolloNetworkException) -7 else -1
            // Example: an ApolloNetworkException gives -7, and any other ApolloException gives -1.
            return NetflixResult.withError(code, exception.localizedMessage)
        }
    }
}
