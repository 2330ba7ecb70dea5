package com.netflix.games.internal.leaderboards

/** A leaderboard's name and how many players it ranks. */
interface LeaderboardInfo {
    fun name(): String?
    fun entryCount(): Int
}

/** One ranked player: handle, rank, score, and the cursor that pages on from the entry. */
interface LeaderboardEntry {
    fun name(): String?
    fun rank(): Int
    fun score(): Long
    fun cursor(): String?
}

/** A page of entries, with the cursors before and after it. */
interface LeaderboardEntries {
    fun entries(): List<LeaderboardEntry>?
    fun previousCursor(): String?
    fun nextCursor(): String?
}

/** The names LeaderboardsService gives the same data and status. */
typealias LeaderboardInfoData = LeaderboardInfo
typealias LeaderboardPageData = LeaderboardEntries
typealias LeaderboardEntryData = LeaderboardEntry
typealias ResultCode = ErrorCode
