/*
 * A page of entries, with cursors before and after it.
 */
package com.netflix.games.progression.leaderboards

data class LeaderboardPage(
    val entries: List<LeaderboardEntry>,
    val previousCursor: String?,
    val nextCursor: String?
)
