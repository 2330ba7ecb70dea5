package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The style of an artwork that ArtworkFeatures asks for.
 */
enum class ArtworkStyle(val rawValue: String) {
  STORY_ART("STORY_ART"),
  STILL("STILL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ArtworkStyle", listOf("STORY_ART", "STILL"))
  }
}
