/*
 * Input object pairing an optional base with an optional capabilitiesBySection; fields left Absent
 * are omitted, unlike Present(null), which sends null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StandardCategoricalChipEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
  public val capabilitiesBySection: Optional<StatDbRecord?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection)"
}
