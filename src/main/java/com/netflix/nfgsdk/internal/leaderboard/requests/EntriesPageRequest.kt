/*
 * Requests a page of leaderboard entries with EntriesPageQuery, using entryId and count as the
 * query arguments, and returns an EntriesResult. fetch pulls three values from the
 * ngpLeaderboard_previousOccurrence node: its typename, the typename of its playerCentricEntries
 * and the entry list. LeaderboardResponseMapper.resultForTypename then turns them into page,
 * status and trace id.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.EntriesPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils as LeaderboardResponseMapper

class EntriesPageRequest(
    private val playerId: String,
    private val entryId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.EntriesResult {
        val params = EntriesPageQuery(entryId, count)
        // playerId is used only as requestUuid and is not sent as a query argument.
        val response =
            userAgent.getGraphQLClient().execute(params, requestUuid = playerId)
        // Each argument is null when any link in its ?. chain is missing, and resultForTypename
        // receives it that way. Errors thrown by dataAssertNoErrors propagate out of fetch.
        val mapped = LeaderboardResponseMapper.resultForTypename(
            response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.__typename,
            response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries,
            ResponseMetadata.requestId(response)
        )
        // The mapper's page, status and trace id are copied unchanged into the public result type.
        return LeaderboardResults.EntriesResult(
            mapped.page,
            mapped.status,
            mapped.traceId
        )
    }
}
