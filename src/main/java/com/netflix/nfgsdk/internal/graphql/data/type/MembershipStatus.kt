/*
 * Maps the GraphQL MembershipStatus enum onto Kotlin constants, each keeping its raw schema
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class MembershipStatus(
  val rawValue: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * The schema list holds four values; UNKNOWN__ is absent because it only serves as the
     * client-side fallback.
     */
    val type: EnumType = EnumType(
        name = "MembershipStatus",
        listOf(
            "CURRENT_MEMBER",
            "FORMER_MEMBER",
            "NEVER_MEMBER",
            "NON_REGISTERED_MEMBER"
        )
    )

    /**
     * Searches entries linearly; any unmatched string, such as "TRIAL", yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MembershipStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
