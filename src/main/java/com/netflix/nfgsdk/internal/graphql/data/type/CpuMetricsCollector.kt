/*
 * Carries the same two optional input fields as CpuMetrics, base and capabilitiesByButton, with
 * identical equality and hashing; only its type check and toString label differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CpuMetricsCollector(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetricsCollector) return false

    // Optional.Absent never equals Optional.Present(null), so leaving a field unset and setting it
    // to null give unequal objects.
    if (this.base != other.base) return false

    if (this.capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=" + base +
        ", capabilitiesByButton=" + capabilitiesByButton + ")"
  }
}
