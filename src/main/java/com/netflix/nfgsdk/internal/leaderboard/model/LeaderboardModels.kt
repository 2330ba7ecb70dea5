package com.netflix.nfgsdk.internal.leaderboard.model

/**
 * The names the request paths give the leaderboard models: one entry, one page, one paged
 * response each.
 */
typealias LeaderboardEntryData = LeaderboardEntry
typealias LeaderboardEntryImpl = LeaderboardEntry
typealias PlayerEntry = LeaderboardEntry
typealias LeaderboardPageData = LeaderboardPage
typealias LeaderboardFetchResult = LeaderboardEntriesResponse
