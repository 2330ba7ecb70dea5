/*
 * Decodes the GraphQL enum AppVersionState (APP_UPDATED, NEW_INSTALL, NORMAL) from raw strings,
 * falling back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetworkError(val rawValue: String) {
    APP_UPDATED("APP_UPDATED"),
    NEW_INSTALL("NEW_INSTALL"),
    NORMAL("NORMAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three schema values; UNKNOWN__ exists only on the Kotlin side.
         */
        val type: EnumType = EnumType(
            name = "AppVersionState",
            values = listOf("APP_UPDATED", "NEW_INSTALL", "NORMAL")
        )

        // Unrecognized raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): NetworkError =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
