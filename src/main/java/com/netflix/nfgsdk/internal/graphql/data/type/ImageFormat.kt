package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Image format of the artwork params input (ArtworkParams.format/formats), with the values the
 * artwork requests send.
 */
enum class ImageFormat(val rawValue: String) {
  WEBP("WEBP"),
  JPG("JPG"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ImageFormat", listOf("WEBP", "JPG"))

    // Values not known to this client map to UNKNOWN__
    fun fromRawValue(rawValue: String): ImageFormat =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
