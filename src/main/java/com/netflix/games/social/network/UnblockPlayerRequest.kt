/*
 * Removes a block on playerId through one GraphQL mutation and turns the reply into a result.
 * unblock follows the same steps as BlockStatusUpdater: it unwraps the data, returns -1 for an
 * empty payload and branches on __typename. A success gives the unblocked id, one error type gives
 * -6205 with the server's description, and anything else gives -6203. Apollo exceptions map to -7
 * for network failures and to -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerCardPresentedMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceStart
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput as SocialPlayerCardPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented

/**
 * Handles QL used to unblock someone.
 */
internal class UnblockPlayerRequest(
    private val client: GraphQlClient,
    private val playerId: String,
    ) {

    suspend fun unblock(): NetflixResult<SocialOperationResult> {
        var proposedFriendId: String? = null
        try {
            val mutation = PlayerCardPresentedMutation(SocialPlayerCardPresented(playerId))
            val response = client.execute(mutation)
            // Throws an ApolloException when GraphQL errors are present, so server errors reach
            // the catch and not the dispatch.
            val data = response.dataAssertNoErrors
            val relationship = data.ngpPlayerPrivacy_removePlayerBlock ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            return when (relationship.__typename) {
                SocialPlayerRowPresented.type.name -> {
                    // Only this branch sets proposedFriendId; a success payload without
                    // unblockedId is reported as a -1 error.
                    proposedFriendId = relationship.onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.unblockedId
                    proposedFriendId?.let {
                        SocialResults.success(it)
                    } ?: SocialResults.error(
                        -1,
                        "Null friends id response from server"
                    )
                }

                SocialGetPresenceStart.type.name -> {
                    // Unlike the block path, there is no fallback here: a missing error object or
                    // description gives a null message.
                    SocialResults.error(
                        -6205,
                        relationship.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.description
                    )
                }

                else -> {
                    // Typenames that match no branch get -6203, where the block path uses -6201
                    // for the same case.
                    SocialResults.error(
                        -6203,
                        "unknown error response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other failure
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
