/*
 * Fetches the current player's entry on the previous occurrence of a leaderboard and reduces the
 * GraphQL reply to a Leaderboards.EntryResult. fetch runs the query for profileId through the user
 * agent's GraphQL client, tagged with the request id. It then hands the response data and trace id
 * to toResult. toResult checks the leaderboard's __typename first and, only for a leaderboard, the
 * entry's __typename. Every outcome other than OK carries a null entry but keeps the trace id.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_ENTRY_NOT_FOUND
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_INTERNAL
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_LEADERBOARD_NON_RECURRING
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_UNKNOWN
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_UNKNOWN_LEADERBOARD
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_VERSION_NOT_FOUND
import com.netflix.games.internal.leaderboards.ErrorCode.OK
import com.netflix.games.internal.leaderboards.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NonRecurringLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.VersionNotFound
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils as LeaderboardResponseMapper

internal class CurrentPlayerEntryRequest(
		private val id: String,
		private val profileId: String,
		private val userAgent: UserAgent
) {

	private val TAG = "nf_leaderboard_RequestCurrentPlayerEntry"

	suspend fun fetch(): Leaderboards.EntryResult {
		val query = CurrentPlayerEntryQuery(profileId)
		val response = userAgent.graphQLClient().execute(
				query,
				requestUuid = id
		)

		// The trace id read from the response goes into every result toResult builds, error
		// results included.
		return toResult(response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence, response.traceId())
	}

	// Maps the leaderboard and current entry typenames onto a result status
	private fun toResult(data: CurrentPlayerEntryQuery.NgpLeaderboard_previousOccurrence?, traceId: String?): Leaderboards.EntryResult {
		try {
			val result = data?.__typename
			return when {
				// A null data gives a null typename, which matches none of the branches below and
				// falls to the final else, logging "Unknown typename: null" and returning
				// ERROR_UNKNOWN.
				data != null && result == Leaderboard.type.name -> {
					val player = data.onNGPLeaderboard?.currentPlayerEntry
					val playerResult = player?.__typename
					when {
						// OK needs both the LeaderboardEntry typename and a non-null
						// leaderboardEntry. A matching typename with a null leaderboardEntry still
						// yields ERROR_UNKNOWN.
						player != null && playerResult == LeaderboardEntry.type.name -> {
							val entry = player.leaderboardEntry
							if (entry != null) {
								// The score is converted with firstAsLong. The handle stays null
								// when the player has none.
								Leaderboards.EntryResult(
									LeaderboardEntryImpl(
											entry.position,
											entry.rank,
											LeaderboardResponseMapper.firstAsLong(entry.statValueAsInt),
											entry.player.publicUser.id,
											entry.player.publicUser.publicIdentity?.handle?.fullHandle
									),
									OK,
									traceId)
							} else {
								Leaderboards.EntryResult(null, ERROR_UNKNOWN, traceId)
							}
						}

						// There is no null test here because a null player gives a null
						// playerResult, which fails this comparison and reaches the else branch.
						playerResult == LeaderboardEntryNotFound.type.name -> {
							Leaderboards.EntryResult(null, ERROR_ENTRY_NOT_FOUND, traceId)
						}
						else -> {
							Log.e(TAG, "Unknown typename: $playerResult")
							Leaderboards.EntryResult(null, ERROR_UNKNOWN, traceId)
						}
					}
				}

				result == LeaderboardNotFound.type.name -> {
					Leaderboards.EntryResult(null, ERROR_UNKNOWN_LEADERBOARD, traceId)
				}
				result == NonRecurringLeaderboard.type.name -> {
					Leaderboards.EntryResult(null, ERROR_LEADERBOARD_NON_RECURRING, traceId)
				}
				result == VersionNotFound.type.name -> {
					Leaderboards.EntryResult(null, ERROR_VERSION_NOT_FOUND, traceId)
				}
				else -> {
					Log.e(TAG, "Unknown typename: $result")
					Leaderboards.EntryResult(null, ERROR_UNKNOWN, traceId)
				}
			}
		} catch (e: ApolloException) {
			Log.e(TAG, "ApolloException ${e.localizedMessage}")
			return Leaderboards.EntryResult(null, ERROR_INTERNAL, traceId)
		}
	}
}
