/*
 * Looks up one player by id through the GraphQL client and turns the returned entry into either a
 * SocialPlayerResponse or an error result. fetch runs a query built once from a single-element id
 * list, then toResult chooses a branch by the __typename of the first returned entry. A found
 * player is mapped with its derived relationship, presence and block time, while not-found and
 * lookup-failed types map to their StatusCode values, and any other type is logged. Apollo
 * failures are caught in fetch and given numeric codes, taken from the first GraphQL error when
 * the response carried any.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery as PlayersByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer as PlayerFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached as PlayerLookupFailedType
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution as PlayerNotFoundType
import kotlinx.coroutines.coroutineScope

/**
 * Looks up a single player by id.
 */
internal class PlayerByIdRequest(
    private val client: GraphQlClient,
    private val sourceId: String,
    private val playerId: String,
) {
    /**
     * Built at construction from playerId alone, so each instance asks for exactly one id and
     * toResult reads only index 0.
     */
    val query: PlayersByIdQuery = PlayersByIdQuery(listOf(playerId))

    suspend fun fetch(): NetflixResult<SocialPlayerResponse> = coroutineScope {
        // Kept outside try so the catch block can read server errors when dataAssertNoErrors
        // throws after a completed execute.
        var response: ApolloResponse<PlayersByIdQuery.Data>? = null
        try {
            response = client.execute(query)
            response.dataAssertNoErrors.ngpPlayers.toResult()
        } catch (exception: ApolloException) {
            var code = if (exception is ApolloNetworkException) -7 else -1
            var message = exception.localizedMessage
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                val extensions = errors[0].extensions
                // The first error decides: a size-limit reason gives -2001, an INTERNAL errorType
                // gives -1, anything else -7; the reason check wins when both are set.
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

    private fun List<PlayersByIdQuery.NgpPlayer?>?.toResult(): NetflixResult<SocialPlayerResponse> = when {
        // A null list, not an empty one, is what yields the empty-response error here.
        this == null -> NetflixResult.withError(-1, "Empty response from server")

        this[0]?.__typename == PlayerFoundType.type.name -> {
            val player = this[0]?.onNGPPlayer!!
            val status = SocialConverters.presenceOf(player.presenceFields.presence?.status)
            // The relationship is derived from the evidence types together with the friendship and
            // block statuses.
            val relationship = SocialConverters.relationshipOf(
                player.socialEvidenceFields.socialEvidence.map { it.type },
                player.friendshipFields.friendship.status,
                player.blockFields.block.status,
            )
            // Only a block that has a createdAt produces a timestamp; otherwise
            // playerBlockedTimestamp stays null.
            val occurred = player.blockFields.block.createdAt?.toString()
                ?.let { SocialConverters.parseRfc3339(it) }
            NetflixResult.withData(
                SocialPlayerResponse(
                    sourceId,
                    player.playerFields.id,
                    relationship,
                    player.playerFields.publicIdentity?.handle?.fullHandle,
                    player.playerFields.profileIcon?.onProfileIcon?.url?.toString(),
                    status,
                    SocialConverters.lastSeenTime(status, player.presenceFields.presence?.activeAt.toString()),
                    player.presenceFields.presence?.app?.game?.title,
                    player.presenceFields.presence?.app?.game?.gameId,
                    null,
                    playerBlockedTimestamp = occurred,
                    socialEvidences = SocialConverters.evidenceOf(player.socialEvidenceFields),
                )
            )
        }
        // Not-found and lookup-failed share the empty-response message but carry distinct
        // StatusCode values.
        this[0]?.__typename == PlayerNotFoundType.type.name -> NetflixResult.withError(
            StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
            "Empty response from server"
        )
        this[0]?.__typename == PlayerLookupFailedType.type.name -> NetflixResult.withError(
            StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
            "Empty response from server"
        )
        else -> {
            // Any unrecognised typename, including a null first entry, is logged under TAG and
            // returned with code -1.
            Log.log(TAG, "Unknown type ${this[0]?.__typename} returned")
            NetflixResult.withError(-1, "Unknown type ${this[0]?.__typename} returned")
        }
    }

    companion object {
        private const val TAG = "nf_social_playerByIdRequest"
    }
}
