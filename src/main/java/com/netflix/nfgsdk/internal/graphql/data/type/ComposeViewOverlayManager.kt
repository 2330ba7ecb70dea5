/*
 * Maps the GraphQL enum ArtworkThemeSupplemental to Kotlin, with UNKNOWN__ catching any server
 * value the client does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ComposeViewOverlayManager(val rawValue: String) {
  THEMATIC_13("THEMATIC_13"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField
    val type: EnumType = EnumType("ArtworkThemeSupplemental", listOf("THEMATIC_13"))

    /**
     * The match is exact and case-sensitive: "THEMATIC_13" gives THEMATIC_13, while "thematic_13"
     * or any new value gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ComposeViewOverlayManager = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
