/*
 * Maps raw orientation strings to enum constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class Orientation(val rawValue: String) {
    LANDSCAPE("LANDSCAPE"),
    PORTRAIT("PORTRAIT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema enum lists only LANDSCAPE and PORTRAIT, so UNKNOWN__ stays on the client
         * side.
         */
        val type: EnumType = EnumType("PinotOrientation", listOf<String>("LANDSCAPE", "PORTRAIT"))

        // Values not known to this client map to UNKNOWN__.
        fun fromRawValue(rawValue: String): Orientation {
            // Matches exactly and case-sensitively over entries, so "landscape" or "SQUARE" yields
            // UNKNOWN__.
            return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
