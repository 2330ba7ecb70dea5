/*
 * Fetches the current player's entry on one leaderboard with a GraphQL query and turns the
 * response into an EntryResult that holds an entry or null, a status and a request id. fetch
 * builds the query from playerId, runs it through the UserAgent's GraphQL client, and hands the
 * leaderboard node plus the response's request id to toResult. toResult branches on __typename at
 * two levels, first the leaderboard and then the player's entry. Only a found entry with fields
 * maps to OK, and every other case maps to an error status. Each instance holds only its
 * constructor arguments, so no state is shared between calls.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResults
import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.PlayerEntry
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils as LeaderboardResponseMapper

class CurrentPlayerEntryRequest(
    private val leaderboardId: String,
    private val playerId: String,
    private val userAgent: UserAgent
) {
    /**
     * Anything thrown by execute or by dataAssertNoErrors happens here, outside the try in
     * toResult, so it reaches the caller of fetch rather than becoming ERROR_INTERNAL.
     */
    suspend fun fetch(): LeaderboardResults.EntryResult {
        val params = CurrentPlayerEntryQuery(playerId)
        val response =
            userAgent.getGraphQLClient().execute(params, requestUuid = leaderboardId)

        // The request id read from the response metadata is copied into every result, on success
        // and on error.
        return toResult(
            response.dataAssertNoErrors.ngpLeaderboard,
            ResponseMetadata.requestId(response)
        )
    }

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    // Maps the result by the GraphQL __typename of the leaderboard and of the player's entry.
    private fun toResult(
        collector: CurrentPlayerEntryQuery.NgpLeaderboard?,
        requestId: String
    ): LeaderboardResults.EntryResult {
        return try {
            // A null collector gives a null typename and falls to the else branch. It is logged as
            // "Unknown typename: null" and mapped to ERROR_UNKNOWN.
            when (collector?.__typename) {
                Leaderboard.type.name -> {
                    // currentPlayerEntry is reached only through the onNGPLeaderboard fragment. If
                    // any link in the ?. chain is missing, entry is null and its typename lands in
                    // the inner else branch.
                    val entry = collector?.onNGPLeaderboard?.currentPlayerEntry
                    when (entry?.__typename) {
                        LeaderboardEntry.type.name -> {
                            val entryFields = entry?.leaderboardEntry
                            // A Presented typename whose leaderboardEntry fields are absent yields
                            // ERROR_UNKNOWN rather than a partial PlayerEntry.
                            if (entryFields != null) {
                                // The stat value goes through
                                // LeaderboardResponseMapper.firstAsLong. The handle is null when
                                // publicIdentity or handle is absent, so a missing handle does not
                                // fail the entry.
                                val collector1 =
                                    PlayerEntry(
                                        entryFields.position,
                                        entryFields.rank,
                                        LeaderboardResponseMapper.firstAsLong(entryFields.statValueAsInt),
                                        entryFields.player.publicUser.id,
                                        entryFields.player.publicUser.publicIdentity?.handle?.fullHandle
                                    )
                                LeaderboardResults.EntryResult(
                                    collector1,
                                    LeaderboardStatus.OK,
                                    requestId
                                )
                            } else {
                                LeaderboardResults.EntryResult(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN,
                                    requestId
                                )
                            }
                        }

                        // The leaderboard exists but has no entry for this player. That gives
                        // ERROR_ENTRY_NOT_FOUND, which is kept apart from a missing leaderboard
                        // below.
                        LeaderboardEntryNotFound.type.name -> LeaderboardResults.EntryResult(
                            null,
                            LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                            requestId
                        )

                        else -> {
                            Log.error(
                                logTag,
                                "Unknown typename: " + entry?.__typename
                            )
                            LeaderboardResults.EntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                requestId
                            )
                        }
                    }
                }

                // The leaderboard itself is missing, so the player's entry is never inspected.
                LeaderboardNotFound.type.name -> LeaderboardResults.EntryResult(
                    null,
                    LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                    requestId
                )

                else -> {
                    Log.error(logTag, "Unknown typename: " + collector?.__typename)
                    LeaderboardResults.EntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (e: ApolloException) {
            // Only an ApolloException raised while mapping is turned into ERROR_INTERNAL, with a
            // null entry. Other exception types pass through.
            Log.error(logTag, "ApolloException ${e.localizedMessage}")
            LeaderboardResults.EntryResult(null, LeaderboardStatus.ERROR_INTERNAL, requestId)
        }
    }
}
