/*
 * Maps each SDK error code to its name through one fixed table, which getErrorString looks up. The
 * codes shown are zero or negative. Related names sit in blocks of a thousand, for example -3001
 * to -3003 for stats and -4001 to -4005 for leaderboards.
 */
package com.netflix.games.errors

/**
 * The error codes that the SDK's APIs return in [com.netflix.games.Error.code], with the name of
 * each for logs and telemetry.
 */
object ErrorCodes {
    /**
     * The keys are distinct, so each code has one name. For example, getErrorString(-4) returns
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH, while -11, which is not in the table, returns null.
     */
    private val errorStrings = mapOf(
        0 to "OK",
        -1 to "ERROR_INTERNAL",
        -2 to "ERROR_PLATFORM_NOT_INITIALIZED",
        -3 to "ERROR_USER_PROFILE_NOT_SELECTED",
        -4 to "ERROR_INTERRUPTED_BY_PROFILE_SWITCH",
        -5 to "ERROR_IO",
        -6 to "ERROR_TIMED_OUT",
        -7 to "ERROR_NETWORK",
        -8 to "ERROR_UNAVAILABLE",
        -9 to "ERROR_FEATURE_NOT_SUPPORTED",
        -10 to "ERROR_CUSTOM_CONTEXT_EXCEEDS_LIMIT",
        -1001 to "ERROR_BLOB_NOT_FOUND",
        -1005 to "ERROR_BLOB_EMPTY",
        -2001 to "ERROR_INPUT_EXCEEDED_SIZE_LIMIT",
        -2002 to "ERROR_PROFILE_NOT_FOUND",
        -2003 to "ERROR_PROFILE_UNAVAILABLE",
        -2004 to "ERROR_INVALID_LANGUAGE",
        -3001 to "ERROR_UNKNOWN_STAT",
        -3002 to "ERROR_STAT_VALUE_NOT_FOUND",
        -3003 to "ERROR_ARCHIVED_STAT",
        -4001 to "ERROR_UNKNOWN_LEADERBOARD",
        -4002 to "ERROR_VALIDATION",
        -4003 to "ERROR_ENTRY_NOT_FOUND",
        -4004 to "ERROR_LEADERBOARD_NON_RECURRING",
        -4005 to "ERROR_VERSION_NOT_FOUND",
        -5001 to "ERROR_UNKNOWN_ACHIEVEMENT",
        -5002 to "ERROR_ARCHIVED_ACHIEVEMENT",
        -5101 to "PLAYER_TRANSFER_GUEST_INFO_MISSING",
        -5102 to "PLAYER_TRANSFER_MEMBER_INFO_MISSING",
        -5103 to "PLAYER_TRANSFER_CLAIM_ERROR",
        -8001 to "ERROR_PLAYER_NOT_FOUND",
        -8002 to "ERROR_PLAYER_LOOKUP_FAILED",
        -8003 to "ERROR_FRIENDSHIP_NOT_FOUND",
        -8004 to "ERROR_REMOVE_FRIEND_FAILED",
        -9001 to "DEEP_LINK_CONTEXT_NOT_FOUND",
        -9002 to "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT",
    )

    /**
     * Returns the name of the given code, or null for a code the SDK does not define.
     */
    @JvmStatic
    fun getErrorString(code: Int): String? = errorStrings[code]
}
