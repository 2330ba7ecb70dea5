/*
 * Mirrors the schema enum PinotBackgroundKind. It adds UNKNOWN__ for raw values that the schema's
 * list lacks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AchievementMetadata(val rawValue: String) {
   STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
   UNKNOWN__("UNKNOWN__");

   companion object {
      @JvmField
      val type: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT"))

      /**
       * Matches rawValue exactly and case-sensitively. For example, "STANDARD_RADIAL_GRADIENT"
       * maps to its constant, and any unmatched string maps to UNKNOWN__.
       */
      fun safeValueOf(rawValue: String): AchievementMetadata = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
   }
}
