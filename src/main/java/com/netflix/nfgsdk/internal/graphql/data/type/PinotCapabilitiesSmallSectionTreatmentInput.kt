/*
 * Input holding an optional CapabilitiesSectionTreatmentBaseInput as base; when unset it stays
 * Optional.Absent and is omitted rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesSmallSectionTreatmentInput(base=$base)"

}
