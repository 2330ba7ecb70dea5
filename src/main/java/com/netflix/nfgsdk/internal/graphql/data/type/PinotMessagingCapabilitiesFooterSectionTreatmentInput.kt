/*
 * Input holding an optional CapabilitiesSectionTreatmentBaseInput as base; the Optional.Absent
 * default leaves the field out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotMessagingCapabilitiesFooterSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=$base)"

}
