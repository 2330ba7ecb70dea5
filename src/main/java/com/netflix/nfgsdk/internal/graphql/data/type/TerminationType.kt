/*
 * Input object with one optional base field that defaults to Optional.Absent, so leaving it unset
 * omits it from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class TerminationType(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
      "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=" + base + ")"
}
