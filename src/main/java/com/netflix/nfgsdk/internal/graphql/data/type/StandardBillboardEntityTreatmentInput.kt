/*
 * Input object with optional base and capabilitiesByButton fields; each defaults to Absent and is
 * then dropped from the serialized input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StandardBillboardEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesStandardBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
