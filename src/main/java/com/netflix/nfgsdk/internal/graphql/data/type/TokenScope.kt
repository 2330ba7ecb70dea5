package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Scope of an auto-login token (createAutoLoginToken(scope: TokenScope!)): the values its callers
 * ask for; any other raw value reads as UNKNOWN__.
 */
public enum class TokenScope(public val rawValue: String) {
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK("ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("TokenScope", listOf("WEBVIEW_MOBILE_GAME", "ACCOUNT_LITE_SESSION_TRANSFER",
        "ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"))

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): TokenScope =
        TokenScope.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
