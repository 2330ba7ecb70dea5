/*
 * Fetches the current player's block list through the GraphQL client and turns each block into a
 * SocialPlayerResponse for the given user id, with relationship BLOCKED and presence fixed to
 * offline. A missing block list, or any ApolloException, becomes an error result instead. Its code
 * depends on the exception type and on the first GraphQL error, if there is one.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics

/**
 * Runs the [CpuMetrics] query and maps each returned item to a [SocialPlayerResponse]
 * marked as blocked and offline.
 */
internal class BlockedPlayersFetcher(
    private val client: GraphQlClient,
    private val userId: String,
    private val sessionId: String,
) {
    @JvmField
    var query = CpuMetrics()

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayerResponse>> {
        // Declared outside try so the catch block can read the server's errors when
        // dataAssertNoErrors throws after execute has returned.
        var response: ApolloResponse<CpuMetrics.Data>? = null
        return try {
            response = client.execute(query, requestUuid = sessionId)

            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data. A null player, variant or block list instead returns code -1, while an empty
            // list succeeds with no players.
            val blocks = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val players = mutableListOf<SocialPlayerResponse>()

            // A missing avatar URL stays null.
            blocks.forEach { block ->
                players += SocialPlayerResponse(
                    currentProfileUcid = userId,
                    ucid = block.player.playerFields.id,
                    socialRelationship = SocialRelationship.BLOCKED,
                    handle = block.player.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = block.player.playerFields.profileIcon?.onProfileIcon?.url?.toString(),
                    presence = PresenceStatus.OFFLINE,
                    presenceLatestTimestamp = null,
                    presenceAppTitle = null,
                    presenceAppId = null,
                    playerConnectedTimestamp = null,
                    playerBlockedTimestamp = SocialConverters.parseRfc3339(block.createdAt.toString()),
                )
            }
            NetflixResult.withData(players)
        } catch (t: ApolloException) {
            var errorCode = when (t) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = t.localizedMessage
            val errors = response?.errors
            // A server-side error replaces the exception's code and message
            if (errors != null && errors.isNotEmpty()) {
                // Only the first error counts: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001, any
                // other reason or none gives -7.
                errorCode = when (errors[0].extensions?.get("reason")) {
                    "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                    else -> -7
                }
                errorMessage = errors[0].message
            }
            return NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
