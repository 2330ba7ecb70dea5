/*
 * Fetches the current player's friend recommendations with a GraphQL query and converts each one
 * into a SocialPlayerResponse tagged SUGGESTED and owned by userId. Presence status, last-seen
 * time and social evidence are derived through SocialConverters. Failures come back as a
 * NetflixResult, where server-side GraphQL errors override the exception's own code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery as SuggestedFriendsQuery

class SuggestedFriendsFetcher(
    private val client: GraphQlClient,
    private val userId: String
) {
    /**
     * This is public and mutable, and fetchSuggestedFriends uses whatever query is assigned when it is
     * called.
     */
    @JvmField
    var query = SuggestedFriendsQuery()

    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayerResponse>> {
        // Kept outside the try so the catch can inspect server errors after execute has returned.
        var response: ApolloResponse<SuggestedFriendsQuery.Data>? = null
        return try {
            response = client.execute(query)
            val onResponse = response.dataAssertNoErrors
            // A null at any step of this chain returns -1. An empty list is not an error and
            // yields empty data.
            val recommendations = onResponse.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val players = recommendations.map {
                val node = it.player
                val status = SocialConverters.presenceOf(node.presenceFields.presence?.status)
                SocialPlayerResponse(
                    userId,
                    node.playerFields.id,
                    SocialRelationship.SUGGESTED,
                    node.playerFields.publicIdentity?.handle?.fullHandle,
                    node.playerFields.profileIcon?.onProfileIcon?.url,
                    status,
                    SocialConverters.lastSeenTime(status, node.presenceFields.presence?.activeAt.toString()),
                    node.presenceFields.presence?.app?.game?.title,
                    node.presenceFields.presence?.app?.game?.gameId,
                    null,
                    socialEvidences = SocialConverters.evidenceOf(node.socialEvidenceFields)
                )
            }
            NetflixResult.withData(players)
        } catch (e: ApolloException) {
            // Example: a network exception with no server errors gives -7. A server error whose
            // extensions reason is INPUT_EXCEEDED_SIZE_LIMIT gives -2001 even when the exception
            // was not a network one, and any other server error gives -7.
            var code = if (e is ApolloNetworkException) -7 else -1
            var message = e.localizedMessage
            if (response?.errors?.isNotEmpty() == true) {
                // Server-side errors replace the code; oversized input gets its own code
                code = if (response.errors!![0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                message = response.errors!![0].message
            }
            NetflixResult.withError(code, message)
        }
    }

    companion object
}
