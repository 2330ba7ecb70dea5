/*
 * Maps the GraphQL enum ArtworkIdentifier onto Kotlin constants. The companion holds the schema
 * enum descriptor and a lookup that turns wire strings back into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class EventSender(val rawValue : String) {
  STEERING_LOADING_BACKGROUND("STEERING_LOADING_BACKGROUND"),
PERKS("PERKS"),
SPECIAL_BILLBOARD_SPEEDY_INTRO("SPECIAL_BILLBOARD_SPEEDY_INTRO"),
SPECIAL_BILLBOARD_EXTRA_SPECIAL("SPECIAL_BILLBOARD_EXTRA_SPECIAL"),
SPECIAL_BILLBOARD_NO_INTRO("SPECIAL_BILLBOARD_NO_INTRO"),
/**
 * UNKNOWN__ is left out of the schema value list and acts only as the lookup fallback.
 */
UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "ArtworkIdentifier", values = listOf("STEERING_LOADING_BACKGROUND", "PERKS", "SPECIAL_BILLBOARD_SPEEDY_INTRO", "SPECIAL_BILLBOARD_EXTRA_SPECIAL", "SPECIAL_BILLBOARD_NO_INTRO"))

    /**
     * Matching is an exact linear search over entries, so an unmatched string such as "PERKS_V2"
     * returns UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: kotlin.String): EventSender = EventSender.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
