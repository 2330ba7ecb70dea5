/*
 * Holds a schema input with two optional fields defaulting to Absent; equals, hashCode and
 * toString cover both fields, and equal instances always share a hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields are nullable inside Optional, so Absent and Present(null) are distinct values and
 * compare unequal in equals.
 */
class PlayerIdentityServiceStatus(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerIdentityServiceStatus) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Hashes as 31 times base's hash plus capabilitiesByButton's hash, so hashes 3 and 4 give 97.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString() =
      "PinotCapabilitiesAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
