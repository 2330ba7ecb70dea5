package com.netflix.games.internal.leaderboards

import com.netflix.games.player.profiles.Profile

/** A leaderboard's name and how many players it ranks. */
interface LeaderboardInfo {
    fun getLeaderboardName(): String?
    fun getCount(): Int
    fun name(): String? = getLeaderboardName()
    fun entryCount(): Int = getCount()
}

/**
 * One ranked player: position, rank, score and the player's public profile, whose handle is the
 * name shown. An entry carries no cursor of its own: pages go on from their start and end cursors.
 */
interface LeaderboardEntry {
    fun getPosition(): Int
    fun getRank(): Int
    fun getScore(): Long
    fun getProfile(): Profile
    fun name(): String? = getProfile().handle
    fun rank(): Int = getRank()
    fun score(): Long = getScore()
    fun cursor(): String? = null
}

/** A page of entries, with the cursors before and after it. */
interface LeaderboardEntries {
    fun getStartCursor(): String?
    fun getEndCursor(): String?
    fun getLeaderboardEntries(): List<LeaderboardEntry>
    fun entries(): List<LeaderboardEntry>? = getLeaderboardEntries()
    fun previousCursor(): String? = getStartCursor()
    fun nextCursor(): String? = getEndCursor()
}

/** The names LeaderboardsService gives the same data and status. */
typealias LeaderboardInfoData = LeaderboardInfo
typealias LeaderboardPageData = LeaderboardEntries
typealias LeaderboardEntryData = LeaderboardEntry
typealias ResultCode = ErrorCode
