/*
 * Looks up one player by public handle through a GraphQL query and turns the reply into a
 * NetflixResult of SocialPlayerResponse. fetch executes whatever the query field holds, then
 * readResult branches on the returned __typename: the player type is mapped field by field through
 * SocialDataMapper, while the other types become error results. Any ApolloException raised while
 * executing or reading goes to errorResult, which picks the code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters as SocialDataMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery as PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput as PlayerByHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer as PlayerFound
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached as PlayerLookupFailed
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution as PlayerNotFound

/**
 * Fetches a player given their public handle from the server.
 */
internal class PlayerByHandleFetcher(
    private val client: GraphQlClient,
    private val currentProfileUcid: String,
    handle: String,
) {
    /**
     * Built once from the handle with the first input field left Absent. As a public var,
     * callers can replace it before fetch runs.
     */
    @JvmField
    var query = PlayerByHandleQuery(
        PlayerByHandleInput(
            Optional.Absent,
            Optional.presentIfNotNull(handle),
        ),
    )

    suspend fun fetch(): NetflixResult<SocialPlayerResponse> {
        // Declared outside the try so the catch can still pass on a response that arrived before
        // reading failed; it stays null when execute itself throws.
        var response: ApolloResponse<*>? = null
        return try {
            // Reads query at call time, so a replacement assigned before fetch is the one sent.
            response = client.execute(query)
            readResult(response)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun readResult(response: ApolloResponse<*>): NetflixResult<SocialPlayerResponse> {
        // dataAssertNoErrors throws an ApolloException when the reply has errors or no data, which
        // sends control to errorResult with this response. Data with a null ngpPlayer gives -1
        // instead.
        val player = (response.dataAssertNoErrors as PlayerByHandleQuery.Data)
            .ngpPlayer
            ?: return NetflixResult.withError(-1, "Empty response from server")

        // The union member is chosen by matching __typename against each type's schema name. Only
        // the first match returns.
        if (player.__typename == PlayerFound.type.name) {
            // A matching typename is taken to mean the NGPPlayer fragment is filled. A null here
            // throws NullPointerException, which the ApolloException catch in fetch does not
            // handle.
            val playerFound = player.onNGPPlayer!!
            // Held in a local because lastSeenTime needs the same mapped status that fills the
            // presence slot.
            val presenceStatus = SocialDataMapper.presenceOf(
                playerFound.presenceFields.presence?.status,
            )
            // The handle, icon URL, game title and game id are null whenever any link in their
            // safe-call chains is null.
            return NetflixResult.withData(
                SocialPlayerResponse(
                    currentProfileUcid,
                    playerFound.playerFields.id,
                    SocialDataMapper.relationshipOf(
                        playerFound.socialEvidenceFields
                            .socialEvidence
                            .map { it.type },
                        playerFound.friendshipFields.friendship.status,
                        playerFound.blockFields.block.status,
                    ),
                    playerFound.playerFields.publicIdentity
                        ?.handle
                        ?.fullHandle,
                    playerFound.playerFields.profileIcon?.onProfileIcon?.url?.toString(),
                    presenceStatus,
                    SocialDataMapper.lastSeenTime(
                        presenceStatus,
                        playerFound.presenceFields.presence?.activeAt.toString(),
                    ),
                    playerFound.presenceFields.presence
                        ?.app
                        ?.game
                        ?.title,
                    playerFound.presenceFields.presence
                        ?.app
                        ?.game
                        ?.gameId,
                    null,
                    playerBlockedTimestamp = playerFound.blockFields
                        .block
                        .createdAt
                        ?.toString()
                        ?.let {
                            // Runs only when the block has a createdAt. Otherwise
                            // playerBlockedTimestamp stays null.
                            SocialDataMapper.parseRfc3339(it)
                        },
                    socialEvidences = SocialDataMapper.evidenceOf(playerFound.socialEvidenceFields),
                ),
            )
        } else if (player.__typename == PlayerNotFound.type.name) {
            // A typename equal to that of the type aliased PlayerNotFound yields the
            // SOCIAL_INTERNAL_PLAYER_NOT_FOUND status value.
            return NetflixResult.withError(
                StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND
                    .getValue(),
                "Empty response from server",
            )
        } else if (player.__typename == PlayerLookupFailed.type.name) {
            return NetflixResult.withError(
                StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.getValue(),
                "Empty response from server",
            )
        }
        // Reached only when the typename matches none of the three known names.
        Log.e("nf_social_playerByHandleRequest", "Unknown type ${player.__typename} returned")
        return NetflixResult.withError(-1, "Unknown type ${player.__typename} returned")
    }

    private fun errorResult(
            e: ApolloException,
            response: ApolloResponse<*>?,
    ): NetflixResult<SocialPlayerResponse> {
        // A network failure gives -7 and any other failure -1, with the first GraphQL error's
        // message when the server sent one.
        val code = if (e is ApolloNetworkException) -7 else -1
        // Example: a network exception with no response gives -7 and the exception's message. A
        // failed assertion on a reply whose first error reads "x" gives -1 and "x".
        return NetflixResult.withError(code, response?.errors?.firstOrNull()?.message ?: e.localizedMessage)
    }
}
