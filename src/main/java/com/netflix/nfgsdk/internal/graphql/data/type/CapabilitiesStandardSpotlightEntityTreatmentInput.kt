/*
 * Models a GraphQL input with Optional base and capabilitiesByButton fields, comparing and hashing
 * instances by both; the private primary constructor leaves callers only the no-argument form,
 * which sets both Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesStandardSpotlightEntityTreatmentInput private constructor(
  val base: Optional<EntityKindsInput?>,
  val capabilitiesByButton: Optional<EngagementType?>
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesStandardSpotlightEntityTreatmentInput) return false

    if (base != other.base) return false
    // Both fields must match; base is checked first, and a mismatch there returns false without
    // reading capabilitiesByButton.
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
