package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Reason an SSO token was not renewed (SSOTokenNotRenewed.reason). No value is known to this
 * client, so every raw value reads as UNKNOWN__.
 */
public enum class SSOTokenNotRenewedReason(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("SSOTokenNotRenewedReason", emptyList())

    // Values not known to this client map to UNKNOWN__
    public fun fromRawValue(rawValue: String): SSOTokenNotRenewedReason =
        SSOTokenNotRenewedReason.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
