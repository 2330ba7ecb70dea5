/*
 * Input with one optional base of CapabilitiesSectionTreatmentBaseInput; when unset it stays
 * Absent and is omitted instead of being sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotMessagingCapabilitiesHeaderSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(base=$base)"

}
