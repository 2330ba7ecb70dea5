/*
 * Fetches the top entries of a leaderboard's previous occurrence by name, passing pages to the
 * query, and converts the reply into a Leaderboards.EntriesResult. The status decision is
 * delegated to LeaderboardResponseMapper.resultForTypename, which receives both typenames, the
 * entry list and the trace id.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.netflix.games.internal.leaderboards.Leaderboards
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils as LeaderboardResponseMapper
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery as LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class LeaderboardEntriesRequest(
		private val id: String,
		private val name: String,
		private val pages: Int,
		private val userAgent: UserAgent
) {

	suspend fun fetch(): Leaderboards.EntriesResult {
		val query = LeaderboardEntriesQuery(
				name,
				pages
		)

		val response = userAgent.graphQLClient().execute(
				query,
				requestUuid = id
		)
		val data = response.dataAssertNoErrors

		// Each argument uses safe calls, so a missing leaderboard or topEntries object reaches the
		// mapper as null rather than throwing here.
		val result = LeaderboardResponseMapper.resultForTypename(
				data.ngpLeaderboard_previousOccurrence?.__typename,
				data.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.topEntries?.__typename,
				data.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.topEntries?.leaderboardEntries,
				response.traceId()
		)
		// The mapper's page, status and trace id are copied into the public result type.
		return Leaderboards.EntriesResult(result.page, result.status, result.traceId)
	}
}
