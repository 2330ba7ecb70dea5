/*
 * Implements leaderboard info over a name and a player count; the two date strings have no getter
 * here and appear only in toString and data-class equality.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.internal.leaderboards.LeaderboardInfo

data class LeaderboardInfoImpl(
    private val leaderboardName: String?,
    private val count: Int,
    private val nextStartDate: String?,
    private val startDate: String?
) : LeaderboardInfo {
    override fun getLeaderboardName() = leaderboardName

    override fun getCount() = count

    override fun toString(): String {
        return "LeaderboardInfoImpl(leaderboardName=$leaderboardName, count=$count, nextStartDate=$nextStartDate, startDate=$startDate)"
    }
}
