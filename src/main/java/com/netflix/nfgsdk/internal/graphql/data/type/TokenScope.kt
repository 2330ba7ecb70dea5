package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Scope of an auto-login token (createAutoLoginToken(scope: TokenScope!)). No value is known to
 * this client, so every raw value reads as UNKNOWN__.
 */
public enum class TokenScope(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("TokenScope", emptyList())

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): TokenScope =
        TokenScope.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
