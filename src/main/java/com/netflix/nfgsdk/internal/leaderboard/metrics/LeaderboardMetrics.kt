package com.netflix.nfgsdk.internal.leaderboard.metrics

/** The leaderboard requests' logging sink, as LeaderboardManager names it. */
typealias LeaderboardMetrics = com.netflix.nfgsdk.internal.leaderboard.logging.Metrics
