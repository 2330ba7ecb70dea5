/*
 * Maps the raw strings of one GraphQL enum to constants and falls back to UNKNOWN__ for any other
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class DeepLinkInput(val rawValue: String) {
  WEBVIEW("WEBVIEW"),
  COPY("COPY"),
  DISABLED("DISABLED"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("NGPAndroidSignupAction", listOf("WEBVIEW", "COPY", "DISABLED"))

    /**
     * The match is exact and case-sensitive, so "copy" gives UNKNOWN__, not COPY.
     */
    fun fromRawValue(rawValue: String): DeepLinkInput = DeepLinkInput.entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
