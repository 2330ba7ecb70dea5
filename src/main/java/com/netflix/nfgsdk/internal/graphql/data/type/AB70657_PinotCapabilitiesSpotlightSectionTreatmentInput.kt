/*
 * Input wrapper with a single base field, Absent by default and nullable when Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
)
