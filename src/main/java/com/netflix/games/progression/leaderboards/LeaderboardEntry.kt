package com.netflix.games.progression.leaderboards

/** One player's place; its cursor is what getMoreLeaderboardEntries pages on from. */
data class LeaderboardEntry(val name: String?, val rank: Int, val score: Long, val cursor: String?)
