/*
 * Acknowledges a fixed list of players with one GraphQL mutation and turns the reply into a
 * NetflixResult. The mutation is built once, when the object is constructed, so every call to
 * acknowledge sends the same input and timestamps. The reply's __typename decides between
 * returning the players and returning an error with code -1.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput as AcknowledgeFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError as AcknowledgeFriendsError
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart as AcknowledgeFriendsFailure
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit as AcknowledgeFriendsSuccess
import java.time.Instant

class FriendAcknowledger(
    private val client: GraphQlClient,
    private val players: List<SocialPlayerEntry>
) {
    /**
     * Each player gets its own Instant.now() as ISO-8601 text, taken at construction rather than
     * at send time. An empty players list gives a mutation with an empty input list.
     */
    private val mutation = AcknowledgeFriendsMutation(
        players.map { player ->
            AcknowledgeFriendInput(player.ucid, Optional.Present(Instant.now().toString()))
        }
    )

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside the try so the catch block can still read server errors when execute
        // returned but dataAssertNoErrors threw.
        var response: ApolloResponse<AcknowledgeFriendsMutation.Data>? = null
        return try {
            response = client.execute(mutation)
            val operation = response.dataAssertNoErrors.ngpSocial_acknowledgeFriend

            val friendType = operation.__typename
            return when (friendType) {
                // On success the constructor's list is returned as is; nothing is parsed from the
                // reply.
                AcknowledgeFriendsSuccess.type.name -> NetflixResult.withData(players)
                AcknowledgeFriendsError.type.name,
                AcknowledgeFriendsFailure.type.name -> {
                    // Falls back through both error fragments and then a fixed message, so the
                    // error text is never null.
                    val error = operation.onNGPSocial_AcknowledgeNotificationError?.developerMessage
                        ?: operation.onNGPSocial_ErrorOutcome?.developerMessage
                        ?: "Failed to acknowledge friend"
                    NetflixResult.withError(-1, error)
                }
                else -> NetflixResult.withError(-1, "Unknown type: ${operation.__typename} returned")
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            var message = e.localizedMessage
            // If the server sent GraphQL errors, the first one's message replaces the exception
            // text. The code stays -1 unless the exception was a network one.
            if (response?.errors?.isNotEmpty() == true) {
                message = response.errors!![0].message
            }
            NetflixResult.withError(code, message)
        }
    }
}
