/*
 * Maps the raw strings of a GraphQL enum to Kotlin constants. The EnumType lists only the three
 * known values, and fromRawValue searches every constant, so "TOKEN_INVALID" gives TOKEN_INVALID
 * and "FOO" gives UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SavePlayerHandleError(val rawValue: String) {
    INELIGIBLE("INELIGIBLE"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    TOKEN_INVALID("TOKEN_INVALID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "NGPSSOLoginFailureCause",
            listOf("INELIGIBLE", "APP_UPDATE_REQUIRED", "TOKEN_INVALID")
        )

        // Unknown raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): SavePlayerHandleError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
