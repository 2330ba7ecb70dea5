/*
 * A leaderboard's name and the number of entries it holds.
 */
package com.netflix.games.progression.leaderboards

data class LeaderboardInfo(val name: String, val entryCount: Int)
