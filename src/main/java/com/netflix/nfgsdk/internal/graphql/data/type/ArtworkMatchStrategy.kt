package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of ArtworkDimension.matchStrategy; the operations send CLOSEST.
 */
public enum class ArtworkMatchStrategy(public val rawValue: String) {
  CLOSEST("CLOSEST"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("ArtworkMatchStrategy", listOf("CLOSEST"))

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): ArtworkMatchStrategy =
        ArtworkMatchStrategy.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
