package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AchievementMetadata(private val rawValue: String) {
   STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
   UNKNOWN__("UNKNOWN__");

   fun value(): String = rawValue

   companion object {
      @JvmField
      val type: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT"))

      /**
       * Any unmatched string, such as "OTHER", maps to UNKNOWN__ instead of throwing; matching is
       * case-sensitive.
       */
      fun safeValueOf(`value`: String): AchievementMetadata = entries.find { it.value() == value } ?: UNKNOWN__
   }
}
