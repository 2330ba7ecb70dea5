/*
 * Decodes the GraphQL enum NGPCreateGamingWebSocketAccessTokenReason from raw strings into three
 * known reasons plus an UNKNOWN__ fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetworkConnection(val rawValue: String) {
    PASSPORT_INVALID("PASSPORT_INVALID"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
    /**
     * Not among the schema values below; fromRawValue returns it for any string matching no other
     * entry exactly, such as "passport_invalid".
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "NGPCreateGamingWebSocketAccessTokenReason",
            values = listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN")
        )

        // Unrecognized raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): NetworkConnection =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
