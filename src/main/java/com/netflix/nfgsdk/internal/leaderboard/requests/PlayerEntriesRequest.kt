/*
 * Requests the player-centric entries of a leaderboard with PlayerEntriesQuery, built from
 * playerId and count, and returns an EntriesResult. fetch reads the ngpLeaderboard typename, the
 * playerCentricEntries typename and the entry list. It hands them to
 * LeaderboardResponseMapper.resultForTypename to get page, status and trace id.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PlayerEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils as LeaderboardResponseMapper

class PlayerEntriesRequest(
    private val leaderboardId: String,
    private val playerId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.EntriesResult {
        val params = PlayerEntriesQuery(playerId, count)
        val response =
            userAgent.getGraphQLClient().execute(params, requestUuid = leaderboardId)
        // Each value is null when any link in its ?. chain is missing. Errors from
        // dataAssertNoErrors escape fetch uncaught.
        val mapped = LeaderboardResponseMapper.resultForTypename(
            response.dataAssertNoErrors.ngpLeaderboard?.__typename,
            response.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            response.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries,
            ResponseMetadata.requestId(response)
        )
        // The mapper's result is repackaged field for field into the public EntriesResult.
        return LeaderboardResults.EntriesResult(
            mapped.page,
            mapped.status,
            mapped.traceId
        )
    }
}
