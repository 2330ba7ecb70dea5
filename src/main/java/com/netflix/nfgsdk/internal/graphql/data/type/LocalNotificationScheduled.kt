/*
 * Maps a GraphQL enum's raw strings to Kotlin constants, with UNKNOWN__ as the fallback for any
 * value that matches no constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class LocalNotificationScheduled(val rawValue: String) {
  MERGEABLE("MERGEABLE"),
  UNMERGEABLE("UNMERGEABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
        /**
         * Matching is exact and case-sensitive, so "mergeable" or an unlisted server value yields
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): LocalNotificationScheduled = LocalNotificationScheduled.entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * UNKNOWN__ is left out of the schema value list.
     */
    val type: EnumType = EnumType("NGPGuestTransferExperience", listOf("MERGEABLE", "UNMERGEABLE"))
  }
}
