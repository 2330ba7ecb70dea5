/*
 * Maps the NGP_GameReleaseStatus schema enum to Kotlin constants, each carrying its exact wire
 * string in rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ActionFailed constructor(
    val rawValue: String
) {
    PRE_RELEASE("PRE_RELEASE"),
    PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
    RELEASED("RELEASED"),
    NEARING_SUNSET("NEARING_SUNSET"),
    SUNSET("SUNSET"),
    UNAVAILABLE("UNAVAILABLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is absent from the schema value list; it serves as the fallback returned
         * below.
         */
        val type: EnumType = EnumType("NGP_GameReleaseStatus", listOf("PRE_RELEASE", "PRE_RELEASE_TESTING", "RELEASED", "NEARING_SUNSET", "SUNSET", "UNAVAILABLE"))

        /**
         * Case-sensitive linear match on rawValue, so "released" yields UNKNOWN__ instead of
         * throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): ActionFailed = values().firstOrNull { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
