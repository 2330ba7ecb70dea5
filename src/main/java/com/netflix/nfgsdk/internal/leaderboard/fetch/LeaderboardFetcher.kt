/*
 * Fetches one page of leaderboard entries over GraphQL and converts it to the service's
 * EntriesResult. The constructor fixes the request id, leaderboard, cursor, page size and
 * direction, so each instance describes a single request. fetch picks one of two query paths, and
 * both paths hand the response's typenames and entries fragment to
 * LeaderboardUtils.resultForTypename for decoding.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardService
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.NextLeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardFetchResult

internal class LeaderboardFetcher(private val requestId: String,
                                  private val leaderboardId: String,
                                  private val cursor: String,
                                  private val count: Int,
                                  private val direction: FetchDirection,
                                  private val userAgent: UserAgent) {

    /**
     * Neither this method nor the two fetch paths catch errors from execute or dataAssertNoErrors,
     * so those exceptions reach the caller of fetch. LeaderboardUtils only catches ApolloException
     * while it decodes data that has already been returned.
     */
    suspend fun fetch(): LeaderboardService.EntriesResult {
        // Only AFTER takes the forward query; any other direction value falls through to
        // fetchBefore.
        val fetcher = if (direction != FetchDirection.AFTER) {
            ::fetchBefore
        } else {
            ::fetchAfter
        }
        val result = fetcher.invoke()
        // Copies the page, status and traceId out of the internal result. Error results may carry
        // a null page.
        return LeaderboardService.EntriesResult(result.page, result.status, result.traceId)
    }

    private suspend fun fetchAfter(): LeaderboardFetchResult {
        val query = NextLeaderboardEntriesQuery(leaderboardId, count, cursor)
        val response = userAgent.graphQLClient().execute(
                query, requestUuid = requestId)
        val outerTypename = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.__typename
        val fragment = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.moreEntries
        return LeaderboardUtils.resultForTypename(outerTypename, fragment?.__typename, fragment?.leaderboardEntries, ResponseMetadata.requestId(response))
    }

    private suspend fun fetchBefore(): LeaderboardFetchResult {
        val query = LeaderboardEntriesQuery(leaderboardId, count, cursor)
        val response = userAgent.graphQLClient().execute(
                query, requestUuid = requestId)
        val outerTypename = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.__typename
        val fragment = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.moreEntries
        return LeaderboardUtils.resultForTypename(outerTypename, fragment?.__typename, fragment?.leaderboardEntries, ResponseMetadata.requestId(response))
    }
}
