package com.netflix.nfgsdk.internal.graphql.data

/** The leaderboard operations under the names one request each runs them by (see the op-aliases lists). */
typealias InitialLeaderboardEntriesQuery = LeaderboardTopEntriesQuery
typealias LeaderboardEntriesAfterQuery = LeaderboardMoreEntriesForwardQuery
typealias NextLeaderboardEntriesQuery = LeaderboardMoreEntriesForwardPrevOccurrenceQuery
typealias PlayerEntriesQuery = LeaderboardPlayerCentricEntriesQuery
typealias EntriesPageQuery = LeaderboardPlayerCentricEntriesPrevOccurrenceQuery
