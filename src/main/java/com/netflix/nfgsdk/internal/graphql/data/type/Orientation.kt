package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType
import kotlin.enums.EnumEntries

enum class Orientation(val rawValue: String) {
    LANDSCAPE("LANDSCAPE"),
    PORTRAIT("PORTRAIT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the values the schema knows. UNKNOWN__ exists only on the client and is not
         * part of the schema type.
         */
        private val enumType = EnumType("PinotOrientation", listOf<String>("LANDSCAPE", "PORTRAIT"))

        fun type(): EnumType {
            return enumType
        }

        fun allValues(): EnumEntries<Orientation> {
            return entries
        }

        fun schemaType(): EnumType {
            return type()
        }

        // Values not known to this client map to UNKNOWN__.
        fun fromRawValue(rawValue: String): Orientation {
            // The match is exact and case-sensitive, so "landscape" also falls back to UNKNOWN__.
            return allValues().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
