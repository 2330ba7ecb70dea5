/*
 * Holds two optional GraphQL input fields, base and capabilitiesByButton, both defaulting to
 * Optional.Absent, and gives the class value equality, hashing and a readable string over them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CpuMetrics(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetrics) return false

    if (this.base != other.base) return false

    if (this.capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds with multiplier 31, so two instances built from equal Optional values hash alike, as
    // equals requires.
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=" + base +
        ", capabilitiesByButton=" + capabilitiesByButton + ")"
  }
}
