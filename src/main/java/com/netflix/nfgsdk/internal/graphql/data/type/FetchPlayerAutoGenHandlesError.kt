/*
 * Represents the GraphQL enum NGPPresence_Status, which is ONLINE or OFFLINE, with UNKNOWN__ as an
 * extra constant outside the schema list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FetchPlayerAutoGenHandlesError(val rawValue : String) {
  ONLINE("ONLINE"),
OFFLINE("OFFLINE"),
UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "NGPPresence_Status", values = listOf("ONLINE", "OFFLINE"))

    /**
     * Uses an exact string match, so an input such as "AWAY" finds no entry and returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): FetchPlayerAutoGenHandlesError =
        FetchPlayerAutoGenHandlesError.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
