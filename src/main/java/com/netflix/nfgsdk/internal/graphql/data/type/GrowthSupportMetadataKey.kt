package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthSupportMetadataKey(
    val rawValue: String,
) {
    NETWORK_TYPE("NETWORK_TYPE"),
    FREE_SPACE("FREE_SPACE"),
    TOTAL_SPACE("TOTAL_SPACE"),
    /**
     * Not in the schema values list below. Only fromRawValue returns it, for strings it does not
     * recognize.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "GrowthSupportMetadataKey",
            values = listOf(
                "NETWORK_TYPE",
                "FREE_SPACE",
                "TOTAL_SPACE"
            )
        )

        fun fromRawValue(rawValue: String): GrowthSupportMetadataKey = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
