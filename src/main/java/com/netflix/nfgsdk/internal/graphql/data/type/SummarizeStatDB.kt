package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The schema list omits UNKNOWN__, which getMetric returns for any unmatched raw value.
 */
enum class SummarizeStatDB(private val rawValue: String) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  UNKNOWN__("UNKNOWN__");

  /**
   * Raw schema string for the entry.
   */
  fun diff() = rawValue

  companion object CompositeMetrics {
    private val type: EnumType = EnumType(
      "NGPSocialExperience",
      listOf("NONE", "NATIVE", "WEBVIEW")
    )

    fun putMetric() = type

    // Unrecognised raw values map to UNKNOWN__.
    fun getMetric(`value`: String): SummarizeStatDB =
        SummarizeStatDB.entries.find { it.diff() == value } ?: UNKNOWN__
  }
}
