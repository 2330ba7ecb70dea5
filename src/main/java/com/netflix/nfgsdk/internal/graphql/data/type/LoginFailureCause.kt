/*
 * Maps login failure cause strings to enum entries, with UNKNOWN__ catching any string the enum
 * does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class LoginFailureCause(
  public val rawValue: String,
) {
  INCORRECT_USER_LOGIN_ID(rawValue = "INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER(rawValue = "INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD(rawValue = "INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION(rawValue = "INACTIVE_SUBSCRIPTION"),
  THROTTLING(rawValue = "THROTTLING"),
  INELIGIBLE(rawValue = "INELIGIBLE"),
  APP_UPDATE_REQUIRED(rawValue = "APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR(rawValue = "UNKNOWN_ERROR"),
  ACCOUNT_PASSWORD_NOT_SET(rawValue = "ACCOUNT_PASSWORD_NOT_SET"),
  /**
   * Fallback for raw values not known to this enum
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  public companion object {
    /**
     * Lists the nine schema values in declaration order; UNKNOWN__ is left out, as it only serves
     * as the fallback.
     */
    public val type: EnumType = EnumType("LoginFailureCause", listOf("INCORRECT_USER_LOGIN_ID",
        "INCORRECT_PHONE_NUMBER", "INCORRECT_PASSWORD", "INACTIVE_SUBSCRIPTION", "THROTTLING",
        "INELIGIBLE", "APP_UPDATE_REQUIRED", "UNKNOWN_ERROR", "ACCOUNT_PASSWORD_NOT_SET"))

    /**
     * Scans values() in order with an exact, case-sensitive match, so fromRawValue("THROTTLING")
     * gives THROTTLING, while "throttling" or an empty string falls through to UNKNOWN__ rather
     * than throwing.
     */
    public fun fromRawValue(rawValue: String): LoginFailureCause { for (enum in values()) { if (enum.rawValue == rawValue) return enum}

        return LoginFailureCause.UNKNOWN__ }
  }
}
