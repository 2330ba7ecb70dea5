/*
 * Holds two optional GraphQL input fields, and two instances count as equal, and hash alike, when
 * both fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The type arguments are non-null here, so each field is either absent or present with a value,
 * and an explicit null cannot be expressed.
 */
class MultiTitleBillboardEntityTreatmentInput(
  val base: Optional<EntityKindsInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MultiTitleBillboardEntityTreatmentInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  /**
   * Example: field hashes 4 and 9 give 4 * 31 + 9 = 133. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
