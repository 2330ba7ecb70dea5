package com.netflix.mediaclient.util

/**
 * User ids as the MSL credential registry holds them.
 */
object UserIdUtils {
    /** The placeholder the login workflow puts in the registry while a login is under way. */
    private const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"

    /** A real user id: neither empty nor the login placeholder. */
    @JvmStatic
    fun isValidUserId(userId: String?): Boolean = !userId.isNullOrEmpty() && userId != TEMP_PROFILE_ID
}
