/*
 * Wraps one optional base value of type CapabilitiesSectionTreatmentBaseInput as a GraphQL input.
 * Two instances are equal exactly when their base wrappers are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  /**
   * Checks identity first. Otherwise it requires the same class and then an equal base.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(base=$base)"
}
