/*
 * Lists the artwork kinds a request can name, with UNKNOWN__ for any other value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The kind of artwork an ArtworkParams asks for.
 */
enum class ArtworkType(val rawValue: String) {
  GAME_BILLBOARD("GAME_BILLBOARD"),
  SDP("SDP"),
  APP_ICON("APP_ICON"),
  BILLBOARD("BILLBOARD"),
  BOXSHOT("BOXSHOT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ArtworkType", listOf("GAME_BILLBOARD", "SDP", "APP_ICON", "BILLBOARD", "BOXSHOT"))

    /**
     * Linear search by rawValue: "BOXSHOT" gives BOXSHOT, and an unlisted string such as "POSTER"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ArtworkType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
