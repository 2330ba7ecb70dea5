/*
 * Carries two inputs, base and capabilitiesByButton, each defaulting to Optional.absent() so
 * either can be left out; the data class compares and hashes both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class onEndSession(
  @get:JvmName("CompositeMetrics")
  public val base: Optional<EntityKindsInput?> = Optional.absent(),
  @get:JvmName("getMetric")
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.absent()
) {
  override fun toString(): String =
      "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=${base}, capabilitiesByButton=${capabilitiesByButton})"
}
