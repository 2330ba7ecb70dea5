package com.netflix.games.progression.leaderboards

/** Which occurrence of a recurring leaderboard to read: the running one or the one before. */
enum class LeaderboardOption {
    CURRENT,
    PREVIOUS
}
