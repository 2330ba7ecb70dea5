package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The leaderboard schema types under the names the leaderboard requests compare typenames with
 * (see the type-aliases lists): NGPLeaderboard, its not-found, entry-not-found, non-recurring and
 * version-not-found errors, the entries connection and one entry.
 */
typealias Leaderboard = ExceptionOccurred
typealias LeaderboardType = ExceptionOccurred
typealias LeaderboardInfoType = ExceptionOccurred
typealias LeaderboardNotFound = PushNotificationAcknowledged
typealias UnknownLeaderboard = PushNotificationAcknowledged
typealias UnknownLeaderboardType = PushNotificationAcknowledged
typealias LeaderboardEntryNotFound = PerformanceTraceReported
typealias EntryNotFound = PerformanceTraceReported
typealias NonRecurringLeaderboard = PushNotificationResolved
typealias VersionNotFound = PushServiceInitialized
typealias LeaderboardEntries = PushCredentialsRequested
typealias LeaderboardEntryNode = Presented
