/*
 * Data class holding one optional base value; the no-argument constructor sets it to
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SessionListener(
  val base: Optional<EntityKindsInput?>
) {
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
}
