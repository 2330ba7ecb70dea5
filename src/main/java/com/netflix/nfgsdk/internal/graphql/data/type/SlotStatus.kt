/*
 * Data class with one optional base field; the secondary no-argument constructor fills it with
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SlotStatus(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?>
) {
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesBannerSectionTreatmentInput(base=$base)"
}
