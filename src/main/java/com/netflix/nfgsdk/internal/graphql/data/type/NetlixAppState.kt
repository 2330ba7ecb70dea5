package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Client-side mirror of the NGPAccessDeniedErrorAction schema enum.
 */
enum class NetlixAppState (private val rawValue: String) {
    FORCE_LOGOUT("FORCE_LOGOUT"),
    LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    NEEDS_SIGNUP("NEEDS_SIGNUP"),
    PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
    GAME_SUNSET("GAME_SUNSET"),
    PROFILE_BANNED("PROFILE_BANNED"),
    PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
    PROFILE_WARNED("PROFILE_WARNED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Returns the wire string, so PROFILE_BANNED gives "PROFILE_BANNED".
     */
    fun diff(): String = rawValue

    companion object getMetric {
        /**
         * UNKNOWN__ is left out of the schema values because it exists only as the local fallback.
         */
        private val enumType: EnumType = EnumType(
            name = "NGPAccessDeniedErrorAction",
            values = listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED")
        )
        fun set(): EnumType = enumType

        // Unrecognized raw values map to UNKNOWN__
        fun getMetric(value: String): NetlixAppState =
            entries.find { it.rawValue == value } ?: UNKNOWN__
    }
}
