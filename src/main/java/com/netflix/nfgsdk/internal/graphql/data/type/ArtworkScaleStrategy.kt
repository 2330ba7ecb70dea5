package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of ArtworkDimension.scaleStrategy; the operations send DEFAULT.
 */
public enum class ArtworkScaleStrategy(public val rawValue: String) {
  DEFAULT("DEFAULT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("ArtworkScaleStrategy", listOf("DEFAULT"))

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): ArtworkScaleStrategy =
        ArtworkScaleStrategy.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
