/*
 * Holds six artwork sizing and matching fields as an immutable input value; each defaults to
 * Optional.Absent, so callers set only the fields they want sent, and equality, hashing and text
 * form all use every field in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class Request(
  public val width: Optional<Int?> = Optional.Absent,
  public val height: Optional<Int?> = Optional.Absent,
  public val matchStrategy: Optional<ArtworkMatchStrategy?> = Optional.Absent,
  public val widthVariance: Optional<Int?> = Optional.Absent,
  public val heightVariance: Optional<Int?> = Optional.Absent,
  public val scaleStrategy: Optional<ArtworkScaleStrategy?> = Optional.Absent,
) {
  /**
   * Compares the Optional wrappers rather than the unwrapped values, so a field left Absent never
   * equals one set to Optional.Present(null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Request) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (matchStrategy != other.matchStrategy) return false
    if (widthVariance != other.widthVariance) return false
    if (heightVariance != other.heightVariance) return false
    if (scaleStrategy != other.scaleStrategy) return false

    return true
  }

  /**
   * Folds the six wrapper hashes in declaration order with multiplier 31; two all-default
   * instances hash alike because every field is the same Absent object.
   */
  override fun hashCode(): Int {
    var result = width.hashCode()
    result = 31 * result + height.hashCode()
    result = 31 * result + matchStrategy.hashCode()
    result = 31 * result + widthVariance.hashCode()
    result = 31 * result + heightVariance.hashCode()
    result = 31 * result + scaleStrategy.hashCode()
    return result
  }

  /**
   * Prints each Optional wrapper as it stands, so a set width shows inside its Present wrapper
   * rather than as a bare number.
   */
  override fun toString(): String =
      "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
}
