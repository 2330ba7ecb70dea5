/*
 * Models an input object with an optional nested base and an optional Boolean flag, and compares
 * and hashes by both fields so equal inputs are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `PinotCapabilitiesCarouselSectionInput`.
 */
public class BridgeMessageDirection(
  public val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent,
  public val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeMessageDirection) return false

    if (base != other.base) return false
    // Absent and Present(null) are distinct Optional cases, so an omitted flag and an explicit
    // null flag make two instances unequal.
    if (canHandleInfiniteScroll != other.canHandleInfiniteScroll) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleInfiniteScroll.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesCarouselSectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
  }
}
