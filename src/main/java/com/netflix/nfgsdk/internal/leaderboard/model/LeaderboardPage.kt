/*
 * Implements one page of leaderboard entries, exposing the start and end cursors used for paging
 * and the list of entries.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.internal.leaderboards.LeaderboardEntries as LeaderboardEntriesPage
import com.netflix.games.internal.leaderboards.LeaderboardEntry as LeaderboardPlayerEntry

/**
 * hasNextPage and hasPreviousPage have no getter in this class; they appear only in toString and
 * in the data-class equality, copy and component functions.
 */
data class LeaderboardPage(
    private val startCursor: String?,
    private val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    private val leaderboardEntries: List<LeaderboardPlayerEntry>
) : LeaderboardEntriesPage {
    override fun getStartCursor() = startCursor

    override fun getEndCursor() = endCursor

    override fun getLeaderboardEntries() = leaderboardEntries

    override fun toString(): String {
        return "LeaderboardPageImpl(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, leaderboardEntries=$leaderboardEntries)"
    }
}
