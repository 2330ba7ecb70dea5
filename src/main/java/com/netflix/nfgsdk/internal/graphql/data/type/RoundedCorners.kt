package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Rounded-corner option of the artwork features input. No value is known to this client, so every
 * raw value reads as UNKNOWN__.
 */
public enum class RoundedCorners(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("RoundedCorners", emptyList())

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): RoundedCorners =
        RoundedCorners.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
