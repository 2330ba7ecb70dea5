/*
 * Maps raw strings to constants, with UNKNOWN__ catching any value outside the eight named ones;
 * type lists only those eight under its schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PreferredLanguageSetEnd(val rawValue: String) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          "NGPPlayerGateLocation",
          listOf(
        "PRIVACY_POLICY",
        "SDK_HELP_PAGE",
        "LEARN_MORE_PAGE",
        "IN_GAME_MENU",
        "SIGN_UP",
        "SIGN_IN",
        "RESET_PASSWORD",
        "APP_OPEN"
          )
      )

    /**
     * Scans entries in order and matches exactly, case included, so "sign_in" or any value not
     * listed here falls to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PreferredLanguageSetEnd = PreferredLanguageSetEnd.entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
