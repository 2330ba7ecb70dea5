/*
 * Maps the GraphQL ArtworkContentBranding enum to Kotlin constants; the schema type lists only
 * N_GAMES, and UNKNOWN__ is a client-side fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class ArtworkContentBranding(
  public val rawValue: String,
) {
  N_GAMES("N_GAMES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ArtworkContentBranding", listOf("N_GAMES"))

    /**
     * Any string that matches no rawValue, such as "OTHER", yields UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): ArtworkContentBranding =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
