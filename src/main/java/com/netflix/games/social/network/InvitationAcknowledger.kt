/*
 * Sends one AcknowledgeInvitation mutation for a fixed list of players and returns those same
 * players on success. The mutation is built at construction and reused by each acknowledge call.
 * The reply's typename decides success, and Apollo failures become a NetflixResult error instead
 * of an exception.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit as AcknowledgeNotificationSuccess
import java.time.Instant

/**
 * Tells the server that the incoming invites of these players were shown, as [FriendAcknowledger]
 * does for accepted invites.
 */
class InvitationAcknowledger(
    private val client: GraphQlClient,
    private val players: List<SocialPlayerEntry>
) {
    /**
     * Instant.now() runs once here, so each entry carries the construction time, not the send
     * time; an empty player list still yields a mutation with no entries.
     */
    private val mutation = AcknowledgeInvitation(
        players.map { player ->
            NGPSocial_AcknowledgeNotificationInput(player.ucid, Optional.Present(Instant.now().toString()))
        }
    )

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        var response: ApolloResponse<AcknowledgeInvitation.Data>? = null
        return try {
            response = client.execute(mutation)
            val operation = response.dataAssertNoErrors.ngpSocial_acknowledgeInvitation
            if (operation.__typename == AcknowledgeNotificationSuccess.type.name) {
                NetflixResult.withData(players)
            } else {
                // The error payload's message wins over the validation error's, with a fixed text
                // when both are null.
                val error = operation.onError?.developerMessage
                    ?: operation.validationError?.developerMessage
                    ?: "Failed to acknowledge invitation"
                NetflixResult.withError(-1, error)
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            // The first GraphQL error's message, when the reply had one, replaces the exception's.
            NetflixResult.withError(code, response?.errors?.firstOrNull()?.message ?: e.localizedMessage)
        }
    }
}
