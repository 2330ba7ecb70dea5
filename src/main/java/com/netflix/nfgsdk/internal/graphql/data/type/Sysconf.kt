/*
 * Input object with two optional fields, each defaulting to Optional.Absent, so an unset field is
 * left out of the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Sysconf(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=" + base +
          ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
