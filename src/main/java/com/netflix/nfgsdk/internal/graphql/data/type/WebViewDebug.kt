/*
 * Maps NGPSocial_EvidenceType strings to enum constants, keeping UNKNOWN__ as the client-side
 * fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

// NGPSocial_EvidenceType (Enum type)
enum class WebViewDebug(val rawValue: String) {
    SAME_ACCOUNT("SAME_ACCOUNT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * A linear scan over entries. An unmatched string such as "SAME" yields UNKNOWN__ instead
         * of throwing.
         */
        fun fromRawValue(rawValue: String) = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

        /**
         * The schema value list leaves out UNKNOWN__, since only SAME_ACCOUNT is a real schema
         * value.
         */
        val type: EnumType = EnumType(
            "NGPSocial_EvidenceType",
            listOf(
                "SAME_ACCOUNT"
            )
        )
    }
}
