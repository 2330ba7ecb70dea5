package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipWithdrawInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_WithdrawInvitationInput

/**
 * Withdraws (cancels) the friend request sent to [receiverId], with the error codes of the reject
 * request: -6101 when the invitation is not found, -6107 for any other failure, -7 for a network
 * failure and -1 for an empty response or another Apollo failure.
 */
class WithdrawInvitationRequest(
    private val client: GraphQlClient,
    private val receiverId: String,
) {
    suspend fun withdraw(): NetflixResult<SocialOperationResult> {
        return try {
            val mutation = NgpFriendshipWithdrawInvitationMutation(NGPFriendship_WithdrawInvitationInput(receiverId))
            val result = client.execute(mutation).dataAssertNoErrors.ngpFriendship_withdrawInvitation
                ?: return NetflixResult.withError(-1, "Empty response from server")
            when (result.__typename) {
                "NGPFriendship_WithdrawInvitationSuccess" -> result.receiverId?.let { SocialResults.success(it) }
                    ?: SocialResults.error(-1, "Null friends id response from server")
                "NGPFriendship_InvitationNotFoundError" -> SocialResults.error(-6101, result.description)
                else -> SocialResults.error(-6107, result.description ?: "unknown error response from server")
            }
        } catch (exception: ApolloException) {
            val code = if (exception is ApolloNetworkException) -7 else -1
            NetflixResult.withError(code, exception.localizedMessage)
        }
    }
}
