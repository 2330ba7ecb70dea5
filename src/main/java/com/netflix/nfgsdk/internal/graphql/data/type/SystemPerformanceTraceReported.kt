/*
 * Maps a GraphQL enum's raw strings to Kotlin constants; the companion holds the schema descriptor
 * and a lookup that tolerates unknown values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SystemPerformanceTraceReported(val rawValue: String) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * Not in the schema value list; fromRawValue returns it for any unmatched string, and matching
   * is case-sensitive, so "tokens_exceeded" also lands here.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NGPLimitsExceededErrorType",
      listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE")
    )

    // Unrecognised raw values map to UNKNOWN__.
    fun fromRawValue(rawValue: String): SystemPerformanceTraceReported =
        SystemPerformanceTraceReported.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
