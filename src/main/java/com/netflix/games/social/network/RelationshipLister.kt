/*
 * Fetches the current player's sent friendship invitations with one GraphQL query and maps each
 * one to a SocialPlayerResponse marked OUTGOING_INVITE and owned by ownerId. The query sits in a
 * public mutable field, so it can be replaced before listRelationships runs. The response is held
 * outside the try block, which lets errors reported by the server override the exception's code
 * and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery as OutgoingInvitesQuery

/**
 * Handles QL for listing relationships as outgoing invites.
 */
internal class RelationshipLister(
    private val client: GraphQlClient,
    private val ownerId: String
    ) {

    /**
     * Exposed as a plain Java field; listRelationships reads it on each call, so a replacement
     * takes effect on the next call.
     */
    @JvmField
    var query = OutgoingInvitesQuery()

    suspend fun listRelationships(): NetflixResult<List<SocialPlayerResponse>> {
        // Declared outside the try so the catch can read server errors when execute returned but
        // dataAssertNoErrors threw.
        var response: ApolloResponse<OutgoingInvitesQuery.Data>? = null
        try {
            response = client.execute(query)
            val data = response.dataAssertNoErrors
            // A missing current player, player branch or invitation list returns -1; an empty list
            // passes through as an empty success.
            val relationships = data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipSentInvitations ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            val socialRelationships = relationships.map {
                // A missing avatar URL stays null, as does a missing handle.
                SocialPlayerResponse(
                    ownerId,
                    it.receiver.playerFields.id,
                    SocialRelationship.OUTGOING_INVITE,
                    it.receiver.playerFields.publicIdentity?.handle?.fullHandle,
                    it.receiver.playerFields.profileIcon?.onProfileIcon?.url?.toString()

                )
            }
            return NetflixResult.withData(socialRelationships)
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other failure
            var code = if (e is ApolloNetworkException) -7 else -1
            var message = e.localizedMessage
            // Errors reported by the server take precedence over the exception
            response?.errors?.let { originalErrors ->
                if(originalErrors.isNotEmpty()) {
                    // Only the first error decides: a reason extension of
                    // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and any other or missing reason gives
                    // -7.
                    code = when(originalErrors[0].extensions?.get("reason")) {
                        "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                        else -> -7
                    }
                    message = originalErrors[0].message
                }
            }
            return NetflixResult.withError(code, message)
        }
    }

    companion object
}
