package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An absent base is left out of the serialised input, not sent as null.
 */
data class TerminationType(
  private val base: Optional<addObjectToJson> = Optional.Absent,
) {
  fun getMetric() = base

  // Reports the GraphQL input type name.
  override fun toString(): String =
      "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=" + base + ")"
}
