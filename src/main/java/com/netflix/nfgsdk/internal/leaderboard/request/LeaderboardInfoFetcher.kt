/*
 * Fetches the previous occurrence of a named leaderboard over GraphQL and turns it into an info
 * response with a status code. fetch builds the query from the profile id, runs it through the
 * user agent's GraphQL client, and hands the result node and the response's request id to the
 * mapper. The mapper chooses a status from the result's __typename, and only the leaderboard type
 * with a non-null player count yields info with OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.internal.leaderboards.Leaderboards.InfoResult as LeaderboardInfoResponse
import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery as LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardInfoType
import com.netflix.nfgsdk.internal.graphql.data.type.NonRecurringLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.VersionNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata as ApolloResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

class LeaderboardInfoFetcher(
    private val leaderboardName: String,
    private val profileId: String,
    private val userAgent: UserAgent
) {
    private val TAG = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

    suspend fun fetch(): LeaderboardInfoResponse {
        val query = LeaderboardInfoQuery(profileId)
        // The leaderboard name goes in as requestUuid, not as a query variable. Exceptions from
        // execute or dataAssertNoErrors arise here, before the mapper's try block, so they
        // propagate out of fetch.
        val apolloResponse = userAgent.graphQLClient().execute(query, requestUuid = leaderboardName)
        return toLeaderboardInfoResponse(
            apolloResponse.dataAssertNoErrors.ngpLeaderboard_previousOccurrence,
            ApolloResponseUtils.requestId(apolloResponse)
        )
    }

    // Maps the GraphQL result union to a response by its __typename.
    private fun toLeaderboardInfoResponse(result: LeaderboardInfoQuery.NgpLeaderboardPreviousOccurrence?, requestId: String): LeaderboardInfoResponse {
        // A null result gives a null typename, which matches no branch and falls to the else
        // branch, logging and returning ERROR_UNKNOWN.
        val typename = result?.typename
        val count = result?.onNGPLeaderboard?.totalPlayerEntries

        try {
            when (typename) {
                LeaderboardInfoType.type.name ->
                    return if (count != null) {
                        LeaderboardInfoResponse(
                            LeaderboardInfoImpl(
                                result!!.onNGPLeaderboard!!.name,
                                count,
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.startDate?.toString(),
                            ),
                            LeaderboardStatus.OK,
                            requestId
                        )
                    } else {
                        LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                    }

                UnknownLeaderboardType.type.name ->
                    return LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, requestId)

                NonRecurringLeaderboard.type.name ->
                    return LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, requestId)

                VersionNotFound.type.name ->
                    return LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_VERSION_NOT_FOUND, requestId)

                else -> {
                    Log.e(TAG, "Unknown typename: $typename")
                    return LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                }
            }
        } catch (apolloException: ApolloException) {
            Log.e(TAG, "ApolloException ${apolloException.localizedMessage}")
            return LeaderboardInfoResponse(null, LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }
}
