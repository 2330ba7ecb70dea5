/*
 * Maps GrowthNodeType schema strings to enum constants, with a fallback constant for any string
 * the client does not know.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthNodeType(
    val rawValue: String,
) {
    GROWTH("GROWTH"),
    MESSAGING("MESSAGING"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "GrowthNodeType",
            values = listOf(
                "GROWTH",
                "MESSAGING",
                "OTHER"
            )
        )

        /**
         * Matching is exact and case-sensitive: "GROWTH" gives GROWTH, while "growth" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): GrowthNodeType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
