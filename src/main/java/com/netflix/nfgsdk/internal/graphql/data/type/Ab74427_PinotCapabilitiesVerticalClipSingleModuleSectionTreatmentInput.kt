/*
 * Holds one optional base value for a GraphQL input object; equality, hashing and the text form
 * all depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The default Absent is distinct from Present(null), so those two states compare unequal.
 */
class Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(base=$base)"
}
