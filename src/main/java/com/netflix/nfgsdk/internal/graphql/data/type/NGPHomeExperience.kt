/*
 * Enum of the two home experience values, mapping raw strings to entries and using UNKNOWN__ as
 * the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NGPHomeExperience(
  public val rawValue: String,
) {
  OFFLINE_MENU(rawValue = "OFFLINE_MENU"),
  DISCOVERY_HOME(rawValue = "DISCOVERY_HOME"),
  /**
   * Fallback for raw values not known to this enum
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NGPHomeExperience", listOf("OFFLINE_MENU",
        "DISCOVERY_HOME"))

    /**
     * Exact match over values(); any other string, such as "discovery_home", returns UNKNOWN__
     * instead of throwing.
     */
    public fun fromRawValue(rawValue: String): NGPHomeExperience { for (enum in values()) { if (enum.rawValue == rawValue) return enum}

        return NGPHomeExperience.UNKNOWN__ }
  }
}
