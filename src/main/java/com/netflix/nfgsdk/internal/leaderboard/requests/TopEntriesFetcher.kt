/*
 * Fetches the first page of a leaderboard's entries over GraphQL. The topEntries list, the
 * typename and the request id go to LeaderboardUtils.resultFor, and its page and status come back
 * wrapped in an EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.InitialLeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils

/**
 * Fetches the first page of entries, so unlike MoreEntriesFetcher it takes no cursor or direction.
 */
class TopEntriesFetcher(
    private val tag: String,
    private val leaderboardId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {

    suspend fun fetch(): LeaderboardResult.EntriesResult {
        val query = InitialLeaderboardEntriesQuery(leaderboardId, count)
        val userAgentResponse = userAgent.graphQLClient().execute(
            query, requestUuid = tag
        )
        // If this read throws, fetch throws too, because nothing here catches it.
        val response = userAgentResponse.dataAssertNoErrors
        val leaderboard = response.ngpLeaderboard
        // A missing node passes a null typename and null entries, so resultFor decides the status.
        val result = LeaderboardUtils.resultFor(
            leaderboard?.__typename,
            leaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries,
            ResponseMetadata.requestId(userAgentResponse)
        )
        // The third value is read again from the response metadata rather than taken from result,
        // so it is the same request id that was passed to resultFor.
        return LeaderboardResult.EntriesResult(
            result.page,
            result.status,
            ResponseMetadata.requestId(userAgentResponse)
        )
    }
}
