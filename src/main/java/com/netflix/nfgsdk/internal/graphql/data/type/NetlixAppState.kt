/*
 * Decodes raw strings of the GraphQL enum NGPAccessDeniedErrorAction into Kotlin entries, with
 * UNKNOWN__ catching any string that matches no listed value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetlixAppState (val rawValue: String) {
    FORCE_LOGOUT("FORCE_LOGOUT"),
    LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    NEEDS_SIGNUP("NEEDS_SIGNUP"),
    PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
    GAME_SUNSET("GAME_SUNSET"),
    PROFILE_BANNED("PROFILE_BANNED"),
    PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
    PROFILE_WARNED("PROFILE_WARNED"),
    /**
     * UNKNOWN__ is left out of the schema values below, and lookup compares strings exactly and
     * case-sensitively, so "game_sunset" yields UNKNOWN__ while "GAME_SUNSET" yields GAME_SUNSET.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "NGPAccessDeniedErrorAction",
            values = listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED")
        )

        // Unrecognized raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): NetlixAppState =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
