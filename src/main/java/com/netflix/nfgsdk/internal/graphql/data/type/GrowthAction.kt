package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The action of a growth context. No value of it is known to this client, so every value reads as
 * UNKNOWN__.
 */
enum class GrowthAction(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("GrowthAction", emptyList())

    fun safeValueOf(rawValue: String): GrowthAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
