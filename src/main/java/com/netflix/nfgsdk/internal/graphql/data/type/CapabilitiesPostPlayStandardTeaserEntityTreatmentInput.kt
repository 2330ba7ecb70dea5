/*
 * Carries two Optional input fields and defines equality, hashing and a string form over both; the
 * private primary constructor means callers can only create it with both fields Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesPostPlayStandardTeaserEntityTreatmentInput private constructor(
  val base: Optional<EntityKindsInput?>,
  val capabilitiesByButton: Optional<EngagementType?>
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesPostPlayStandardTeaserEntityTreatmentInput) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combines the two hashes as 31 times the first plus the second; for example, hashes 1 and 2
    // give 31 * 1 + 2 = 33.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
