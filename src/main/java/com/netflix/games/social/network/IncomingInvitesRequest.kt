package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.IncomingInvitesQuery

internal class IncomingInvitesRequest(
    private val client: GraphQlClient,
    private val sourceId: String,
) {

    var query: IncomingInvitesQuery = IncomingInvitesQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerData>> {
        // Declared outside the try so the catch block can read server errors from a response that
        // arrived but failed dataAssertNoErrors; it stays null when execute itself throws.
        var response: ApolloResponse<IncomingInvitesQuery.Data>? = null
        try {
            response = client.execute(query)
            val edges = response.dataAssertNoErrors().feed?.connection?.edges
                ?: return NetflixResult.withError(-1, "Empty response from server")
            return NetflixResult.withData(
                edges.map { edge ->
                    val eventActions = edge.node
                    val status = SocialConverters.toPresenceStatus(eventActions.event.payload?.details)
                    // Every entry is an incoming invite, the edge cursor is parsed as its
                    // timestamp, and occurred stays null when updatedAt is absent.
                    SocialPlayerData(
                        sourceId,
                        eventActions.profile.name,
                        SocialRelationship.INCOMING_INVITE,
                        eventActions.profile.summary?.detail?.text,
                        eventActions.profile.info?.detail?.value.toString(),
                        status,
                        SocialConverters.toLongWithStatus(status, eventActions.event.payload?.value.toString()),
                        eventActions.event.payload?.summary?.detail?.label,
                        eventActions.event.payload?.summary?.detail?.count,
                        SocialConverters.parseTimestamp(edge.cursor.toString()),
                        occurred = eventActions.incomingState.fragment.updatedAt?.toString()
                            ?.let { SocialConverters.parseTimestamp(it) },
                        data = SocialConverters.toEvidence(eventActions.evidence),
                        extra = edge.extra,
                    )
                }
            )
        } catch (exception: ApolloException) {
            var code = if (exception is ApolloNetworkException) -7 else -1
            var message = exception.localizedMessage
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                // Once the server sent errors, only the first one decides the result: a size-limit
                // reason gives -2001 and anything else gives -7, replacing the code chosen from
                // the exception type.
                code = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                message = errors[0].message
            }
            return NetflixResult.withError(code, message)
        }
    }

    companion object
}
