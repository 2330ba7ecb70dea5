package com.netflix.nfgsdk.internal.leaderboard

/** A failed leaderboard request, named by its service and key, with what it threw. */
class LeaderboardException(message: String, cause: Throwable) : Exception(message, cause)
