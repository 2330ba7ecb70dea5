/*
 * Enum of signup error reasons with a GraphQL descriptor named SignupErrorReason and a raw-string
 * lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SocialAction(public val rawValue: String) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only the two server values; UNKNOWN__ is not among them.
     */
    public val type: EnumType = EnumType(
          "SignupErrorReason",
          listOf(
              "ACCOUNT_ALREADY_EXISTS",
              "UNKNOWN_ERROR"
            )
        )

    // Unrecognized raw values fall back to UNKNOWN__
    public fun fromRawValue(rawValue: String): SocialAction = values().find {
        // For example, "ACCOUNT_ALREADY_EXISTS" maps to its own constant, while any unlisted value
        // yields UNKNOWN__.
        it.rawValue == rawValue
      } ?: UNKNOWN__
  }
}
