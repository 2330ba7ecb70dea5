/*
 * Holds two optional GraphQL input fields and gives the class value semantics: two instances are
 * equal, and hash alike, when both Optional fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Optional.Absent, which Apollo leaves out of the request, unlike
 * Optional.Present(null), which sends an explicit null.
 */
class Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  /**
   * Mixes the two field hashes with the 31 multiplier, so instances that equals reports as equal
   * always get the same hash.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
