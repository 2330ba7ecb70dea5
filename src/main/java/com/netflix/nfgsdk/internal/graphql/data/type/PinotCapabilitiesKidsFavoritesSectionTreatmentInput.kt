/*
 * Input wrapping an optional CapabilitiesSectionTreatmentBaseInput as base; the Optional.Absent
 * default omits the field from the request instead of sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesKidsFavoritesSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$base)"

}
