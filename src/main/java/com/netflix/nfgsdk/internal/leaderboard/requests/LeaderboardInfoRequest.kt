/*
 * Looks up one leaderboard's metadata by id over GraphQL and turns the reply into an InfoResult.
 * fetch runs the query with the caller's tag as the request UUID, then hands the leaderboard node
 * and the response's request id to parseResult. parseResult picks a status from the node's
 * typename and player count, and builds a LeaderboardInfoImpl only on success.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.internal.leaderboards.Leaderboards as LeaderboardResult
import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

class LeaderboardInfoRequest(
    private val tag: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    private val logTag = "nf_leaderboard_RequestLeaderboardInfo"
    suspend fun fetch(): LeaderboardResult.InfoResult {
        val query = LeaderboardInfoQuery(leaderboardId)
        val userAgentResponse = userAgent.graphQLClient().execute(query, requestUuid = tag)
        // If reading dataAssertNoErrors throws, the exception leaves fetch, because the catch in
        // parseResult covers only the mapping below.
        val response = userAgentResponse.dataAssertNoErrors
        // The request id from the response metadata goes into every InfoResult, whichever status
        // it carries.
        return parseResult(response.ngpLeaderboard, ResponseMetadata.requestId(userAgentResponse))
    }

    private fun parseResult(
        leaderboard: LeaderboardInfoQuery.NgpLeaderboard?, requestId: String
    ): LeaderboardResult.InfoResult {
        // Both values are null when the reply has no leaderboard node; the typename then matches
        // neither branch, so the code logs "Unknown typename: null" and returns ERROR_UNKNOWN.
        val typename = leaderboard?.__typename
        val entryCount = leaderboard?.onNGPLeaderboard?.totalPlayerEntries
        try {
            // The typename tells which member of the result union the server returned
            if (typename == LeaderboardType.type.name) {
                // A leaderboard typename without a player count is treated as malformed: a node
                // with a name but a null totalPlayerEntries gives ERROR_UNKNOWN and no info.
                return when (entryCount) {
                    null -> {
                        LeaderboardResult.InfoResult(
                            null, LeaderboardStatus.ERROR_UNKNOWN, requestId
                        )
                    }

                    else -> {
                        // entryCount was non-null, so onLeaderboard() was too; the !! here rely on
                        // that check. The dates stay null when the leaderboard does not recur.
                        val info = LeaderboardInfoImpl(
                            leaderboard!!.onNGPLeaderboard!!.name,
                            leaderboard.onNGPLeaderboard!!.totalPlayerEntries!!,
                            leaderboard.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.nextStartDate
                                ?.toString(),
                            leaderboard.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.startDate
                                ?.toString()
                        )
                        // Only this path returns OK, and it is the only one that carries info.
                        LeaderboardResult.InfoResult(
                            info, LeaderboardStatus.OK, requestId
                        )
                    }
                }
            } else if (typename == UnknownLeaderboardType.type.name) {
                // The unknown-leaderboard member gets its own status, so callers can tell a bad id
                // apart from a malformed reply.
                return LeaderboardResult.InfoResult(
                    null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, requestId
                )
            }
            // Any other typename, including a union member this client does not know, is logged
            // and reported as ERROR_UNKNOWN.
            Log.e(logTag, "Unknown typename: $typename")
            return LeaderboardResult.InfoResult(
                null, LeaderboardStatus.ERROR_UNKNOWN, requestId
            )
        } catch (ae: ApolloException) {
            // Apollo failures raised while mapping become ERROR_INTERNAL, so this method returns a
            // result instead of throwing for them.
            Log.e(logTag, "ApolloException " + ae.localizedMessage)
            return LeaderboardResult.InfoResult(
                null, LeaderboardStatus.ERROR_INTERNAL, requestId
            )
        }
    }
}
