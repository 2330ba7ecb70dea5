/*
 * Maps raw GraphQL enum strings to constants, turning any string outside the known two into
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class RemovedContext(public val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  GAME_INTERACTION("GAME_INTERACTION"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema list names only the two real values; UNKNOWN__ is a client-side fallback, so
     * fromRawValue("GAME_INTERACTION") gives GAME_INTERACTION and fromRawValue("OTHER") gives
     * UNKNOWN__.
     */
    public val type: EnumType = EnumType("NGPFriendship_RecommendationReason", listOf(
        "SAME_ACCOUNT",
        "GAME_INTERACTION"))

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): RemovedContext =
        RemovedContext.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
