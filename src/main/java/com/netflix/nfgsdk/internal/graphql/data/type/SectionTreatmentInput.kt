/*
 * Input with an optional CapabilitiesSectionTreatmentBaseInput base, Absent by default; toString
 * reports it as PinotCapabilitiesEclipseMediumSectionTreatmentInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SectionTreatmentInput(
  @JvmField
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
)
{
  override fun toString(): String {
    return "PinotCapabilitiesEclipseMediumSectionTreatmentInput(base=$base)"
  }
}
