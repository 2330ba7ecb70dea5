package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SocialListFriendsStart(
  public val rawValue: String,
) {
  /**
   * No blocking status
   */
  NONE("NONE"),
  /**
   * Player blocked.
   */
  BLOCKED("BLOCKED"),
  /**
   * An enum value that is not present in this version of the client.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out of this list because the schema defines only NONE and BLOCKED.
     */
    public val type: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus", listOf("NONE", "BLOCKED"))

    /**
     * Matching is exact and case-sensitive, so a value such as "blocked" yields UNKNOWN__ instead
     * of throwing.
     */
    public fun fromRawValue(rawValue: String): SocialListFriendsStart = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
