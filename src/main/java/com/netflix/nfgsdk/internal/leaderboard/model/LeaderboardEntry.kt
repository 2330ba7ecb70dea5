/*
 * Adapts one ranked player row to the leaderboard entry interface, exposing position, rank, score
 * and a profile built from the player id and handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.internal.leaderboards.LeaderboardEntry as LeaderboardPlayerEntry
import com.netflix.games.player.profiles.Profile

data class LeaderboardEntry(
    private val position: Int,
    private val rank: Int,
    private val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardPlayerEntry {
    /**
     * Built once when the entry is constructed, so getProfile returns the same instance on every
     * call.
     */
    private val profile = Profile(playerId, handle)

    override fun getPosition() = position

    override fun getRank() = rank

    override fun getScore() = score

    override fun getProfile() = profile

    override fun toString(): String {
        return "LeaderboardEntryImpl(position=$position, rank=$rank, score=$score, playerId=$playerId, handle=$handle)"
    }
}
