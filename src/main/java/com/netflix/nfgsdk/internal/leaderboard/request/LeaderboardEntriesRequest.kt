package com.netflix.nfgsdk.internal.leaderboard.request

import com.netflix.games.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class LeaderboardEntriesRequest(
		private val id: String,
		private val name: String,
		private val pages: Int,
		private val userAgent: UserAgent
) {

	suspend fun fetchEntries(): Leaderboards.EntriesResult {
		val query = LeaderboardEntriesQuery(
				name,
				pages
		)

		val response = userAgent.graphQLClient().execute(
				query,
				requestUuid = id
		)
		// dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
		// cases never reach the mapper.
		val data = response.dataAssertNoErrors

		// A null anywhere along this chain is passed to the mapper as null. The mapper then picks
		// the status.
		val result = LeaderboardResponseMapper.toEntriesResult(
				data.leaderboard?.__typename,
				data.leaderboard?.onLeaderboard?.entries?.__typename,
				data.leaderboard?.onLeaderboard?.entries?.entriesPage,
				response.traceId()
		)
		return Leaderboards.EntriesResult(result.entries, result.status, result.traceId)
	}
}
