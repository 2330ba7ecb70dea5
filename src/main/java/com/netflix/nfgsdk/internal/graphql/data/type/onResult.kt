/*
 * Carries base and capabilitiesByButton, each defaulting to Optional.absent() so either can be
 * omitted; the data class derives equals, hashCode and copy from both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class onResult(
  @get:JvmName("diff")
  public val base: Optional<EntityKindsInput?> = Optional.absent(),
  @get:JvmName("set")
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.absent()
) {
  override fun toString(): String =
      "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=${base}, capabilitiesByButton=${capabilitiesByButton})"
}
