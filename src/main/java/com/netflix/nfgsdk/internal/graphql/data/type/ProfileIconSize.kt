package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Size of the profile icon image ($profileIconSize: ProfileIconSize! in the login and signup
 * documents), with the two values its callers pass.
 */
enum class ProfileIconSize(val rawValue: String) {
  SIZE_320("SIZE_320"),
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("SIZE_320", "SQUARE_320"))

    // Values not known to this client map to UNKNOWN__
    fun safeValueOf(rawValue: String): ProfileIconSize =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
