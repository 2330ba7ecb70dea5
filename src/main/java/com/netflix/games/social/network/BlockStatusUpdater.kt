/*
 * Blocks the player given by targetId through one GraphQL mutation and turns the reply into a
 * NetflixResult. updateBlockStatus runs the mutation and unwraps the data. It then branches on the
 * reply's __typename: a success gives the blocked id, each known error type gives its own negative
 * code, and any other type gives -6201. Apollo exceptions become error results instead of being
 * thrown.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation as BlockStatusMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput as SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected

/**
 * Handles QL used to block or unblock someone.
 */
internal class BlockStatusUpdater(
    private val client: GraphQlClient,
    private val targetId: String,
    ) {

    suspend fun updateBlockStatus(): NetflixResult<SocialOperationResult> {
        var proposedFriendId: String? = null
        try {
            val mutation = BlockStatusMutation(SocialBlockStatusUpdated(targetId))
            val response = client.execute(mutation)
            // dataAssertNoErrors throws an ApolloException when the reply has GraphQL errors or no
            // data, so those cases end in the catch below.
            val data = response.dataAssertNoErrors
            // A null payload returns -1 early and never reaches the type dispatch.
            val relationship = data.ngpPlayerPrivacy_addPlayerBlock ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            // Each branch compares the reply's __typename with the name of a generated schema
            // type.
            return when (relationship.__typename) {
                SocialFriendshipStatusUpdated.type.name -> {
                    // Only this branch assigns proposedFriendId; a success payload without
                    // blockedId becomes a -1 error, not a success with no id.
                    proposedFriendId = relationship.asSuccess?.blockedId
                    proposedFriendId?.let {
                        SocialResults.success(it)
                    } ?: SocialResults.error(
                        -1,
                        "Null friends id response from server"
                    )
                }

                SocialNotificationSelected.type.name -> {
                    // When the error object or its description is missing, the message falls back
                    // to proposedFriendId, which is still null on this path; the two branches
                    // below behave the same way.
                    SocialResults.error(
                        -6202,
                        relationship.asSelfError?.description ?: proposedFriendId
                    )
                }

                SocialListBlocksEnd.type.name -> {
                    SocialResults.error(
                        -6204,
                        relationship.asDuplicateError?.description ?: proposedFriendId
                    )
                }

                SocialNotificationPresented.type.name -> {
                    SocialResults.error(
                        -6205,
                        relationship.asNotFound?.description ?: proposedFriendId
                    )
                }
                else -> {
                    SocialResults.error(
                        -6201,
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
