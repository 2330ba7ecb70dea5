package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerByHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerFound
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerLookupFailed
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFound

/**
 * Fetches a player given their public handle from the server.
 */
internal class SystemMetricsFetcher(
    private val client: GraphQlClient,
    private val metricName: String,
    gamePackageName: String,
) {
    /**
     * Built once from the package name with the first input field left Absent. As a public var,
     * callers can replace it before fetch runs.
     */
    @JvmField
    var query = PlayerByHandleQuery(
        PlayerByHandleInput(
            Optional.Absent,
            Optional.presentIfNotNull(gamePackageName),
        ),
    )

    suspend fun fetch(): NetflixResult<SocialPlayerInfo> {
        // Declared outside the try so the catch can hand errorResult whatever response arrived. It
        // stays null when executeQuery throws before returning.
        var response: ApolloResponse<*>? = null
        return try {
            response = client.execute(query)
            readResult(response)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun readResult(response: ApolloResponse<*>): NetflixResult<SocialPlayerInfo> {
        // dataAssertNoErrors throws an ApolloException when the response carries GraphQL errors or
        // no data. fetch catches that and routes it to errorResult.
        val metrics = (response.dataAssertNoErrors as PlayerByHandleQuery.Data)
            .playerByHandle()
            ?: return NetflixResult.withError(-1, "Empty response from server")

        // The result is a union, so its __typename is compared with the generated type names. The
        // !! below relies on onPlayerFound being set whenever the typename is PlayerFound.
        if (metrics.typename() == PlayerFound.type().name) {
            val playerFound = metrics.onPlayerFound()!!
            val presenceStatus = SocialDataMapper.toPresenceStatus(
                playerFound.presenceFragment().presence()?.status(),
            )
            return NetflixResult.withData(
                SocialPlayerInfo(
                    metricName,
                    playerFound.playerFragment().playerId(),
                    SocialDataMapper.toRelationship(
                        playerFound.evidenceFragment()
                            .items()
                            .map { it.type() },
                        playerFound.relationshipFragment().relationship().status(),
                        playerFound.friendshipFragment().friendship().status(),
                    ),
                    playerFound.playerFragment().profile()
                        ?.displayName()
                        ?.text(),
                    playerFound.playerFragment().avatar()?.image()?.url().toString(),
                    presenceStatus,
                    SocialDataMapper.presenceTimestamp(
                        presenceStatus,
                        playerFound.presenceFragment().presence()?.updatedAt().toString(),
                    ),
                    playerFound.presenceFragment().presence()
                        ?.activity()
                        ?.game()
                        ?.title(),
                    playerFound.presenceFragment().presence()
                        ?.activity()
                        ?.game()
                        ?.id(),
                    null,
                    friendshipCreatedAt = playerFound.friendshipFragment()
                        .friendship()
                        .createdAt()
                        ?.toString()
                        ?.let {
                            // Runs only when the friendship has a createdAt. Otherwise
                            // friendshipCreatedAt stays null.
                            SocialDataMapper.parseTimestamp(it)
                        },
                    evidence = SocialDataMapper.toSocialEvidence(playerFound.evidenceFragment()),
                ),
            )
        } else if (metrics.typename() == PlayerNotFound.type().name) {
            return NetflixResult.withError(
                StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND
                    .getValue(),
                "Empty response from server",
            )
        } else if (metrics.typename() == PlayerLookupFailed.type().name) {
            return NetflixResult.withError(
                StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.getValue(),
                "Empty response from server",
            )
        }
        // Any typename outside the three handled cases, such as a union member added on the
        // server, is logged and returned as error -1.
        Log.e("nf_social_playerByHandleRequest", "Unknown type ${metrics.typename()} returned")
        return NetflixResult.withError(-1, "Unknown type ${metrics.typename()} returned")
    }

    private fun errorResult(
            e: ApolloException,
            response: ApolloResponse<*>?,
    ): NetflixResult<SystemMetricsFetcherResult> = TODO()
}
