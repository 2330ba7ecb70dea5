package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Optional.Absent, which leaves them out of the input instead of sending
 * null.
 */
data class Sysconf(
  private val base: Optional<addObjectToJson> = Optional.Absent,
  private val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  fun CompositeMetrics() = base

  fun diff() = capabilitiesByButton

  // Reports the GraphQL input type name.
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=" + base +
          ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
