/*
 * Removes one friend by sending a single RemoveFriendMutation for playerId and turning the
 * union-typed reply into a NetflixResult. The reply's __typename picks the branch, and each branch
 * reads only its matching inline fragment. A fragment that turns out null gives an error result
 * rather than an exception.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat as RemoveFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection as FriendshipNotFoundError

/**
 * Ends the friendship with one player: the removed player's id on success, -6103 when there is no
 * such friendship and -6109 when the server refuses.
 */
internal class RemoveFriendRequest(
    private val client: GraphQlClient,
    private val playerId: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        return try {
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // responses end in the catch instead of reaching the when.
            val operation = client.execute(RemoveFriendMutation(NGPFriendship_RemoveFriendInput(playerId)))
                .dataAssertNoErrors.ngpFriendship_removeFriend
            when (operation.__typename) {
                // If the success fragment or its playerId is null, let yields null and the elvis
                // turns it into error -1, even though the typename said success.
                NGPFriendship_RemoveFriendSuccess.type.name ->
                    operation.onNGPFriendship_RemoveFriendSuccess?.playerId?.let { SocialResults.success(it) }
                        ?: SocialResults.error(-1, "Null friends id response from server")
                FriendshipNotFoundError.type.name ->
                    SocialResults.error(-6103, operation.onNGPFriendship_FriendshipNotFoundError?.description)
                RemoveFriendError.type.name ->
                    SocialResults.error(-6109, operation.onNGPFriendship_RemoveFriendError?.description)
                else -> SocialResults.error(-6109, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here, giving -7 for ApolloNetworkException and -1
            // otherwise. Any other exception goes on to the caller.
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }
}
