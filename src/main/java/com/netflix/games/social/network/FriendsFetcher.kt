/*
 * Fetches the current player's friendships and turns each into a connected SocialPlayerResponse
 * for the given user. Each response carries presence status, last-seen time, the game being
 * played, when the friendship began and when it was read. The request is sent with the device and
 * session ids. A network exception gives -7 and any other ApolloException -1, while a GraphQL
 * error in the response overrides both with its own code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics

/**
 * Runs the [CpuFrequencyMetrics] query and maps each returned item to a connected
 * [SocialPlayerResponse] carrying its presence status.
 */
internal class FriendsFetcher(
    private val client: GraphQlClient,
    private val deviceId: String,
    private val userId: String,
    private val sessionId: String,
) {
    @JvmField
    var query = CpuFrequencyMetrics()

    suspend fun fetchFriends():
        NetflixResult<List<SocialPlayerResponse>> {
        // Kept outside try so the catch can fall back to response.errors. If execute itself
        // throws, it stays null and only the exception is used.
        var response: ApolloResponse<CpuFrequencyMetrics.Data>? = null

        return try {
            response = client.execute(query, deviceId, sessionId)

            // A null list returns -1 with a fixed message, while an empty list succeeds with no
            // friends.
            val friendships = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val players = mutableListOf<SocialPlayerResponse>()

            friendships.forEach { friendship ->
                val fragments = friendship.player
                val presence = fragments.presenceFields.presence
                // The status also drives lastSeenTime below. With no presence, presenceOf gets
                // null and activeAt is passed as the text "null".
                val status = SocialConverters.presenceOf(presence?.status)
                // Title and game id stay null unless the presence carries an app with a game.
                val detail = presence?.app?.game

                players += SocialPlayerResponse(
                    currentProfileUcid = userId,
                    ucid = fragments.playerFields.id,
                    socialRelationship = SocialRelationship.CONNECTED,
                    handle = fragments.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = fragments.playerFields.profileIcon?.onProfileIcon?.url?.toString(),
                    presence = status,
                    presenceLatestTimestamp = SocialConverters.lastSeenTime(
                        status,
                        presence?.activeAt.toString(),
                    ),
                    presenceAppTitle = detail?.title,
                    presenceAppId = detail?.gameId,
                    playerConnectedTimestamp = SocialConverters.parseRfc3339(friendship.createdAt.toString()),
                    socialEvidences = emptyList(),
                    readAt = friendship.readAt,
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
                // Example: an error whose extensions reason is INPUT_EXCEEDED_SIZE_LIMIT yields
                // -2001, and any other reason, or no extensions, yields -7.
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
