/*
 * Input object with a single optional base field: left as Optional.Absent it is omitted, while
 * Optional.Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SystemMetricsCollector(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
      "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=" + base + ")"
}
