/*
 * Input with one optional CapabilitiesSectionTreatmentBaseInput held in metric; it is Absent by
 * default, so it is left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EpisodicSectionInput(
  @JvmField
  val metric: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
)
{
  override fun toString(): String {
    return "AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(base=$metric)"
  }
}
