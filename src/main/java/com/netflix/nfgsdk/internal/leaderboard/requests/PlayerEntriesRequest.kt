package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboard.LeaderboardEntries
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PlayerEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata

class PlayerEntriesRequest(
    private val leaderboardId: String,
    private val playerId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun execute(): LeaderboardResults.EntriesResult {
        // leaderboardId is not part of the query; it is only the request tag.
        val params = PlayerEntriesQuery(playerId, count)
        val response =
            userAgent.getGraphQLClient().execute(params, requestUuid = leaderboardId)
        // Each argument is read through its own safe-call chain, so a null leaderboard or entries
        // list passes nulls to the mapper instead of throwing here.
        val mapped = LeaderboardResponseMapper.mapPlayerEntries(
            response.dataAssertNoErrors.leaderboard?.__typename,
            response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.cursor,
            response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.entriesFields,
            ResponseMetadata.requestId(response)
        )
        return LeaderboardResults.EntriesResult(
            mapped.entries as LeaderboardEntries?,
            mapped.status,
            mapped.requestId
        )
    }
}
