/*
 * Holds the outcome of a leaderboard entries request: a status, an optional trace id, and a page
 * that defaults to null.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus

data class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val traceId: String?,
    val page: LeaderboardPage? = null
) {
    override fun toString(): String =
        "LeaderboardEntriesResponse(status=$status, traceId=$traceId, page=$page)"
}
