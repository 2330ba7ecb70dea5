/*
 * Models the GraphQL enum NGPPostLoginNavigation as Kotlin constants, plus UNKNOWN__, which stays
 * out of the schema value list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExperimentationPlayerConfigGetError(val rawValue : String) {
  NONE("NONE"),
PROFILE_GATE("PROFILE_GATE"),
DISCOVERY_HOME("DISCOVERY_HOME"),
UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "NGPPostLoginNavigation", values = listOf("NONE", "PROFILE_GATE",
        "DISCOVERY_HOME"))

    /**
     * Matching is exact and case-sensitive, so "none" or any new server value maps to UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): ExperimentationPlayerConfigGetError =
        ExperimentationPlayerConfigGetError.entries.find {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}
