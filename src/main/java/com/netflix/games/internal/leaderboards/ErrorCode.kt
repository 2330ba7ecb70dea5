/*
 * Status values for leaderboard requests; the client compares against OK and, on failure, passes
 * callers only the integer code.
 */
package com.netflix.games.internal.leaderboards

/**
 * OK is 0 and all other constants are negative.
 */
enum class ErrorCode (val code: Int) {
    OK(0),

    ERROR_UNKNOWN(-1),

    ERROR_UNKNOWN_LEADERBOARD(-4001),

    ERROR_NETWORK(-7),

    ERROR_PLATFORM_NOT_INITIALIZED(-2),

    ERROR_USER_PROFILE_NOT_SELECTED(-3),

    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-4),

    ERROR_IO(-5),

    ERROR_INTERNAL(-1),

    ERROR_VALIDATION(-4002),

    ERROR_ENTRY_NOT_FOUND(-4003),

    ERROR_LEADERBOARD_NON_RECURRING(-4004),

    ERROR_VERSION_NOT_FOUND(-4005),
}
