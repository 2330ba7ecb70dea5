package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayersByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerLookupFailedType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFoundType
import kotlinx.coroutines.coroutineScope

/**
 * Looks up a single player by id.
 */
internal class PlayerByIdRequest(
    private val client: GraphQlClient,
    private val sourceId: String,
    private val playerId: String,
) {
    val query: PlayersByIdQuery = PlayersByIdQuery(listOf(playerId))

    suspend fun fetch(): NetflixResult<SocialPlayerData> = coroutineScope {
        var response: ApolloResponse<PlayersByIdQuery.Data>? = null
        try {
            response = client.execute(query)
            response.dataAssertNoErrors.players.toResult()
        } catch (exception: ApolloException) {
            var code = if (exception is ApolloNetworkException) -7 else -1
            var message = exception.localizedMessage
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                val extensions = errors[0].extensions
                // The size-limit reason is checked before errorType, so an error carrying both
                // gives -2001; INTERNAL gives -1 and any other server error -7.
                code = when {
                    extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                    extensions?.get("errorType") == "INTERNAL" -> -1
                    else -> -7
                }
                message = errors[0].message
            }
            NetflixResult.withError(code, message)
        }
    }

    /**
     * Only the first player is read, matching the single id in the query; its operationName,
     * compared with the generated type names, selects the branch.
     */
    private fun List<PlayersByIdQuery.Player>?.toResult(): NetflixResult<SocialPlayerData> = when {
        this == null -> NetflixResult.withError(-1, "Empty response from server")

        this[0].operationName == PlayerFoundType.type.name -> {
            val player = this[0].payload!!
            val status = SocialConverters.toPresenceStatus(player.event.payload?.details)
            // Unlike incoming invites, the relationship is derived from the evidence values plus
            // the outgoing and incoming invite states.
            val relationship = SocialConverters.toRelationship(
                player.evidence.items.map { it.value },
                player.outgoingState.fragment.status,
                player.incomingState.fragment.status,
            )
            val occurred = player.incomingState.fragment.updatedAt?.toString()
                ?.let { SocialConverters.parseTimestamp(it) }
            // A direct lookup has no cursor, so the timestamp argument is null.
            NetflixResult.withData(
                SocialPlayerData(
                    sourceId,
                    player.profile.name,
                    relationship,
                    player.profile.summary?.detail?.text,
                    player.profile.info?.detail?.value.toString(),
                    status,
                    SocialConverters.toLongWithStatus(status, player.event.payload?.value.toString()),
                    player.event.payload?.summary?.detail?.label,
                    player.event.payload?.summary?.detail?.count,
                    null,
                    occurred = occurred,
                    data = SocialConverters.toEvidence(player.evidence),
                )
            )
        }
        // Not-found and lookup-failed results become errors with their own status codes, though
        // both reuse the empty-response message.
        this[0].operationName == PlayerNotFoundType.type.name -> NetflixResult.withError(
            StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
            "Empty response from server"
        )
        this[0].operationName == PlayerLookupFailedType.type.name -> NetflixResult.withError(
            StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
            "Empty response from server"
        )
        else -> {
            // Any other type is logged and reported as -1 with the type name.
            Log.log(TAG, "Unknown type ${this[0].operationName} returned")
            NetflixResult.withError(-1, "Unknown type ${this[0].operationName} returned")
        }
    }

    companion object {
        private const val TAG = "nf_social_playerByIdRequest"
    }
}
