/*
 * Input with an optional CapabilitiesSectionTreatmentBaseInput base, Absent by default; toString
 * names it CREX_PinotCapabilitiesOptInSectionTreatmentInput, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class OptInSectionTreatmentInput(
  @JvmField
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
)
{
  override fun toString(): String {
    return "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=$base)"
  }
}
