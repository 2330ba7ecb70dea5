/*
 * Builds one presence query from the distinct player ids and turns the server's per-player entries
 * into a map from player id to a presence result. The constructor fixes the query, and execute
 * sends it through the GraphQL client. Each entry is then handled by its typename: player entries
 * become success results with an online or offline status, the two error typenames become error
 * results with codes -8001 and -8002, and any other entry is only logged. Apollo exceptions become
 * an error result with code -7 for network failures and -1 otherwise, unless the response holds
 * GraphQL errors, whose first entry then sets the code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceInfoResultFactory as PresenceInfoResults
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer as LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution

/**
 * Fetches the presence status of a list of players from the server.
 *
 * @param ids List of player Ids whose presence is requested; duplicates are removed.
 */
 class PlayersPresenceRequest(private val client: GraphQlClient, ids: List<String>) {
    /**
     * Duplicates are dropped before the query is built, so ids ["a","b","a"] ask for two players;
     * the query is a public var, so replacing it changes what the next execute call sends.
     */
    var presenceQuery = PlayersPresenceQuery(ids.distinct())

    /**
     * Fetches the presence of the requested players, keyed by player id.
     */
    suspend fun execute(): NetflixResult<Map<String, PresenceInfoResult>> {
        var errorCode = -1;
        var errorString: String? = ""
        var response: ApolloResponse<*>? = null
        try {
            // ktlint-disable unchecked-cast
            response =
                client.execute(presenceQuery as Query<PlayersPresenceQuery.Data>)
            // dataAssertNoErrors throws when the response carries GraphQL errors, which moves
            // control to the catch block with response already assigned; a null player list
            // returns code -1 instead.
            val data = (response.dataAssertNoErrors as PlayersPresenceQuery.Data).ngpPlayers
                ?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                );
            // Players whose entry has an unknown typename or a null id get no key in this map, so
            // callers must handle missing ids.
            val result = mutableMapOf<String, PresenceInfoResult>()
            // Each entry's typename tells which of its fields carries the payload.
            for (member in data) {
                val memberType = member.__typename;
                if (memberType == LeaderboardEventStarted.type.name) {
                    // Presence entry with an online or offline status
                    val genxId = member.onNGPPlayer?.id;
                    if (genxId != null) {
                        result[genxId] = PresenceInfoResults.success(
                            PresenceInfo(
                                genxId,
                                when (member.onNGPPlayer?.presence?.status) {
                                    // Any other status, including a missing presence, maps to
                                    // OFFLINE.
                                    FetchPlayerAutoGenHandlesError.ONLINE -> PresenceStatus.ONLINE
                                    else -> PresenceStatus.OFFLINE
                                },
                                member.onNGPPlayer?.presence?.isPlayingSameGame
                            )
                        )
                    }
                } else if (memberType == ShouldEnablePlayerAttribution.type.name) {
                    val notMember =
                        member.onNGPPlayerNotFoundError!!
                    Log.w(
                        "nf_playersPresenceRequest",
                        "Player ${notMember.playerId} not found"
                    )
                    // A later entry with the same player id overwrites an earlier one in the map.
                    result[notMember.playerId] =
                        PresenceInfoResults.error(-8001)
                } else if (memberType == PreferredLanguageSetCached.type.name) {
                    val notFoundMember = member.onNGPPlayerLookupError!!;
                    Log.w("nf_playersPresenceRequest", "Player ${notFoundMember.playerId} not found")
                    result[notFoundMember.playerId] =
                        PresenceInfoResults.error(-8002)
                } else {
                    Log.w(
                        "nf_playersPresenceRequest",
                        "Unknown type ${member.__typename} returned"
                    )
                }
            }
            return NetflixResult.withData(result)
        } catch (e: ApolloException) {
            errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            errorString = e.localizedMessage
            // The response is non-null only if execute returned, so a failure inside execute keeps
            // the exception-based code and message.
            response?.let {
                if (!it.errors.isNullOrEmpty()) {
                    // Only the first GraphQL error is read: reason INPUT_EXCEEDED_SIZE_LIMIT gives
                    // -2001, any other reason gives -7, and that error's message replaces the
                    // exception text.
                    errorCode = if (it.errors!![0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                    errorString = it.errors!![0].message
                }
            }

            return NetflixResult.withError(errorCode, errorString)
        }
    }

    companion object

}
