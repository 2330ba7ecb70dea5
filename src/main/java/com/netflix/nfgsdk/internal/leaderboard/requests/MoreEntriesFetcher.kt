/*
 * Fetches another page of leaderboard entries next to a cursor, in either direction, over GraphQL.
 * fetch chooses the forward or backward query by direction. Both helpers read the moreEntries
 * list, hand it with the typename and the request id to LeaderboardUtils.resultFor, and fetch then
 * repackages that result as an EntriesResult. The constructor values are fixed, so each instance
 * always sends the same request.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardFetchResult as LeaderboardEntriesResult

class MoreEntriesFetcher(
    private val tag: String,
    private val leaderboardId: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {

    suspend fun fetch(): LeaderboardResult.EntriesResult {
        // Paging forward from the cursor has its own query; every other direction uses the default one
        val response = when (direction) {
            FetchDirection.AFTER -> queryAfter()
            else -> queryBefore()
        }
        // An error status comes back with no page.
        return LeaderboardResult.EntriesResult(
            response.page,
            response.status,
            response.traceId
        )
    }

    private suspend fun queryAfter(): LeaderboardEntriesResult {
        // The constructor's count and cursor go into the query unchanged; nothing here checks that
        // count is positive or that the cursor is non-empty.
        val query = LeaderboardEntriesAfterQuery(leaderboardId, count, cursor)
        val userAgentResponse = userAgent.graphQLClient().execute(
            query, requestUuid = tag
        )
        // If this read throws, fetch throws too, because nothing in this class catches it.
        val response = userAgentResponse.dataAssertNoErrors
        val leaderboard = response.ngpLeaderboard
        // A missing node passes a null typename and null entries, so the status for that case is
        // decided by resultFor.
        return LeaderboardUtils.resultFor(
            leaderboard?.__typename,
            leaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            ResponseMetadata.requestId(userAgentResponse)
        )
    }

    /**
     * Same mapping as queryAfter; only the query type differs.
     */
    private suspend fun queryBefore(): LeaderboardEntriesResult {
        // The query class is imported under an alias, so this is the backward query despite the
        // plain EntriesQuery name.
        val query = LeaderboardEntriesQuery(leaderboardId, count, cursor)
        val userAgentResponse = userAgent.graphQLClient().execute(
            query, requestUuid = tag
        )
        // Errors here propagate just as in queryAfter.
        val response = userAgentResponse.dataAssertNoErrors
        val leaderboard = response.ngpLeaderboard
        return LeaderboardUtils.resultFor(
            leaderboard?.__typename,
            leaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            ResponseMetadata.requestId(userAgentResponse)
        )
    }
}
