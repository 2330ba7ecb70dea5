package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboard.LeaderboardEntries
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.EntriesPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata

class EntriesPageRequest(
    private val playerId: String,
    private val entryId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun execute(): LeaderboardResults.EntriesResult {
        // Paging is keyed by entryId and count; playerId serves only as the request tag.
        val params = EntriesPageQuery(entryId, count)
        val response =
            userAgent.getGraphQLClient().execute(params, requestUuid = playerId)
        // Unlike the player-entries request, no cursor is passed to the mapper. Nulls anywhere
        // along each chain reach it as null.
        val mapped = LeaderboardResponseMapper.mapEntriesPage(
            response.dataAssertNoErrors.leaderboard?.__typename,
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
