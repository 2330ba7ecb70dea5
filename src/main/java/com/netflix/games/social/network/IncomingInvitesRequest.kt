/*
 * Fetches the current player's received friendship invitations through the GraphQL client and maps
 * each one to a SocialPlayerResponse marked as an incoming invite and stamped with sourceId. fetch
 * sends whatever query holds at call time. GraphQL errors surface as an ApolloException from
 * dataAssertNoErrors, and the catch block turns them into an error result with a numeric code and
 * a message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.Utilities as IncomingInvitesQuery

internal class IncomingInvitesRequest(
    private val client: GraphQlClient,
    private val sourceId: String,
) {

    /**
     * Being a var, it can be replaced before fetch, which reads it only when the call is made.
     */
    var query: IncomingInvitesQuery = IncomingInvitesQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerResponse>> {
        // Declared outside try so the catch block can still read errors when execute succeeds but
        // dataAssertNoErrors throws; it stays null if execute itself throws.
        var response: ApolloResponse<IncomingInvitesQuery.Data>? = null
        try {
            response = client.execute(query)
            // A null at any step of this chain, such as a missing current player, gives an error
            // result with code -1 rather than an empty list.
            val edges = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            return NetflixResult.withData(
                edges.map { edge ->
                    val eventActions = edge.sender
                    val status = SocialConverters.presenceOf(eventActions.presenceFields.presence?.status)
                    // Every entry is an incoming invite, received when the invitation was
                    // created.
                    SocialPlayerResponse(
                        sourceId,
                        eventActions.playerFields.id,
                        SocialRelationship.INCOMING_INVITE,
                        eventActions.playerFields.publicIdentity?.handle?.fullHandle,
                        eventActions.playerFields.profileIcon?.onProfileIcon?.url?.toString(),
                        status,
                        SocialConverters.lastSeenTime(status, eventActions.presenceFields.presence?.activeAt.toString()),
                        eventActions.presenceFields.presence?.app?.game?.title,
                        eventActions.presenceFields.presence?.app?.game?.gameId,
                        null,
                        playerInviteReceivedTimestamp = SocialConverters.parseRfc3339(edge.createdAt.toString()),
                        socialEvidences = SocialConverters.evidenceOf(eventActions.socialEvidenceFields),
                        readAt = edge.readAt,
                    )
                }
            )
        } catch (exception: ApolloException) {
            // Default mapping: -7 for a network failure, -1 for any other Apollo failure, with the
            // exception's own text.
            var code = if (exception is ApolloNetworkException) -7 else -1
            var message = exception.localizedMessage
            val errors = response?.errors
            // When the server sent GraphQL errors, only the first decides: a reason extension of
            // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, anything else -7, and its message replaces
            // the exception text.
            if (!errors.isNullOrEmpty()) {
                code = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                message = errors[0].message
            }
            return NetflixResult.withError(code, message)
        }
    }

    companion object
}
