package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The entity kinds that an entity treatment can say it handles.
 */
enum class EntityKind(val rawValue: String) {
  GAME("GAME"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EntityKind", listOf("GAME", "VIDEO"))

    fun safeValueOf(rawValue: String): EntityKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
