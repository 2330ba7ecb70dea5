/*
 * Holds one optional CapabilitiesSectionTreatmentBaseInput base that defaults to Optional.Absent,
 * and derives equality, hashing and toString from that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesAchievements(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesAchievements) {
      return false
    }
    // Absent and Present(null) are different Optional states, so an omitted base never equals an
    // explicit null.
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(base=$base)"
}
