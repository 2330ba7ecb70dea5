package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The schema list omits UNKNOWN__, which fromRawValue returns for any unmatched raw value.
 */
enum class SummarizeStatDB(val rawValue: String) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NGPSocialExperience",
      listOf("NONE", "NATIVE", "WEBVIEW")
    )

    // Unrecognised raw values map to UNKNOWN__.
    fun fromRawValue(rawValue: String): SummarizeStatDB =
        SummarizeStatDB.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
