/*
 * Lists the five leaderboard fetch operations, from board info to around-user ranges.
 */
package com.netflix.cl.model.game

enum class LeaderboardService {
    fetchInfo,
    fetchTop,
    fetchMore,
    fetchUser,
    fetchAroundUser
}
