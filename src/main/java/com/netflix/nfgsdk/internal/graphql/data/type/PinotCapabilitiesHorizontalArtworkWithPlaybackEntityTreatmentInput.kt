/*
 * Input wrapper with a non-nullable EntityKindsInput base, omitted while it is left Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  val base: Optional<EntityKindsInput> = Optional.Absent
)
