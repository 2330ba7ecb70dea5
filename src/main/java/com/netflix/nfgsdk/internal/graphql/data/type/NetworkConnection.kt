package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Mirrors NGPCreateGamingWebSocketAccessTokenReason. Lookup is case-sensitive, so
 * "passport_invalid" yields UNKNOWN__.
 */
enum class NetworkConnection(private val rawValue: String) {
    PASSPORT_INVALID("PASSPORT_INVALID"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
    UNKNOWN__("UNKNOWN__");

    fun getMetric(): String = rawValue

    companion object CompositeMetrics {
        /**
         * UNKNOWN__ is kept out of the schema values because it serves only as the client
         * fallback.
         */
        private val enumType: EnumType = EnumType(
            name = "NGPCreateGamingWebSocketAccessTokenReason",
            values = listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN")
        )
        fun set(): EnumType = enumType

        // Unrecognized raw values map to UNKNOWN__
        fun set(value: String): NetworkConnection =
            entries.find { it.rawValue == value } ?: UNKNOWN__
    }
}
