package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SystemPerformanceTraceReported(private val rawValue: String) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__");

  fun CompositeMetrics() = rawValue

  companion object getMetric {
    /**
     * UNKNOWN__ exists only on the client and is absent from the schema's value list.
     */
    private val type: EnumType = EnumType(
      "NGPLimitsExceededErrorType",
      listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE")
    )

    fun putMetric() = type

    // Unrecognised raw values map to UNKNOWN__.
    fun CompositeMetrics(`value`: String): SystemPerformanceTraceReported =
        SystemPerformanceTraceReported.entries.find { it.CompositeMetrics() == value } ?: UNKNOWN__
  }
}
