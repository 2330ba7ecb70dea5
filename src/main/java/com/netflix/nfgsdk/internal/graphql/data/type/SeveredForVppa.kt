/*
 * Maps raw strings to enum constants and exposes the matching GraphQL enum descriptor,
 * NGPFeature_Namespace.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SeveredForVppa(public val rawValue: String) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out of this list of five server values.
     */
    public val type: EnumType = EnumType(
          "NGPFeature_Namespace",
          listOf(
              "SOCIAL",
              "OAUTH_LOGIN",
              "GUEST",
              "KIDS_GAME",
              "BACKTRACE_ATTACHMENT"
            )
        )

    // Unrecognized raw values fall back to UNKNOWN__
    public fun fromRawValue(rawValue: String): SeveredForVppa = values().find {
        // Scans all six constants in order with a case-sensitive match, so "GUEST" returns GUEST,
        // "guest" returns UNKNOWN__, and a raw "UNKNOWN__" also matches.
        it.rawValue == rawValue
      } ?: UNKNOWN__
  }
}
