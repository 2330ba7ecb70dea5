/*
 * Maps trial status strings to enum constants. The EnumType lists only the three schema values,
 * leaving out UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NGP_GameTrialStatus(
  public val rawValue: String,
) {
  NONE("NONE"),
  ACTIVE("ACTIVE"),
  ENDED("ENDED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      "NGP_GameTrialStatus",
      listOf(
        "NONE",
        "ACTIVE",
        "ENDED",
      )
    )

    /**
     * A linear search over all constants, so an unmatched string such as "PAUSED" returns
     * UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): NGP_GameTrialStatus = values().find { it.rawValue ==
          rawValue } ?: UNKNOWN__
  }
}
