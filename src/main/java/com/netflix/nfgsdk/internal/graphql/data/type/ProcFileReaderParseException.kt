/*
 * Pairs two optional values, each Absent until set and able to carry an explicit null; equals,
 * hashCode and toString cover both, checking base first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ProcFileReaderParseException(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReaderParseException) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Folds to 31*h(base)+h(capabilitiesByButton), so hashes 1 and 4 give 35, while hashes 4 and 1
    // give 125.
    result = 31 * result + (base.hashCode())
    result = 31 * result + (capabilitiesByButton.hashCode())
    return result
  }

  override fun toString(): String {
    return "Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
