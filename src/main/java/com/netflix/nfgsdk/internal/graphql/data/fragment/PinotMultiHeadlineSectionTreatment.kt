/*
 * Holds the result of the PinotMultiHeadlineSectionTreatment fragment as an immutable value: an
 * id, optional headline texts, per-orientation display settings, and a banner whose artwork has a
 * url. Each class compares and hashes by all of its fields, so two instances built from identical
 * JSON are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadatum?>?,
  val banner: Banner?
) : Fragment.Data {
  /**
   * orientationMetadata uses List equality, which requires the same elements in the same order; a
   * null entry equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotMultiHeadlineSectionTreatment) return false

    if (id != other.id) return false
    if (headline != other.headline) return false
    if (subHeadline != other.subHeadline) return false
    if (orientationMetadata != other.orientationMetadata) return false
    if (banner != other.banner) return false

    return true
  }

  /**
   * Field hashes are combined with the factor 31, and a null field contributes 0 through Kotlin's
   * nullable hashCode. A value with only id set therefore hashes to id.hashCode() times 31 four
   * times.
   */
  override fun hashCode(): Int {
    var _hash = id.hashCode()
    _hash = 31 * _hash + headline.hashCode()
    _hash = 31 * _hash + subHeadline.hashCode()
    _hash = 31 * _hash + orientationMetadata.hashCode()
    _hash = 31 * _hash + banner.hashCode()
    return _hash
  }

  override fun toString(): String =
      "PinotMultiHeadlineSectionTreatment(id=$id, headline=$headline, subHeadline=$subHeadline, orientationMetadata=$orientationMetadata, banner=$banner)"

  class Artwork(
    val url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false

      if (url != other.url) return false

      return true
    }

    /**
     * Artwork(null) hashes to 0.
     */
    override fun hashCode(): Int {
      var _hash = url.hashCode()
      return _hash
    }

    override fun toString(): String = "Artwork(url=$url)"
  }

  class Banner(
    val artwork: Artwork?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Banner) return false

      if (artwork != other.artwork) return false

      return true
    }

    override fun hashCode(): Int {
      var _hash = artwork.hashCode()
      return _hash
    }

    override fun toString(): String = "Banner(artwork=$artwork)"
  }

  /**
   * One entry per orientation setting; unlike the outer fields, both of these are required.
   */
  class OrientationMetadatum(
    val orientation: Orientation,
    val showGradient: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrientationMetadatum) return false

      if (orientation != other.orientation) return false
      if (showGradient != other.showGradient) return false

      return true
    }

    /**
     * Example: on the JVM, true hashes to 1231, so the result is 31 times the orientation hash
     * plus 1231.
     */
    override fun hashCode(): Int {
      var _hash = orientation.hashCode()
      _hash = 31 * _hash + showGradient.hashCode()
      return _hash
    }

    override fun toString(): String = "OrientationMetadatum(orientation=$orientation, showGradient=$showGradient)"
  }
}
