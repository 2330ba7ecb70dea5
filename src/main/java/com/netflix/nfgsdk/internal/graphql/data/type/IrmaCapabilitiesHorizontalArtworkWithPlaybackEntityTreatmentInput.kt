/*
 * Input object; its base field stays out of the request unless a value is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
)
