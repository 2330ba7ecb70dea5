/*
 * Holds two optional inputs, an EntityKindsInput base and an EngagementType capabilitiesByButton,
 * each defaulting to Absent. Equality, hashing and toString all use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class ErrorReason(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorReason) {
      return false
    }
    if (base != other.base) {
      return false
    }
    // Both fields must match. Absent and Present(null) differ in either one.
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  /**
   * Computes 31 * hash(base) + hash(capabilitiesByButton). For example, hashes 1 and 2 give 33,
   * and swapped they give 63, so field order matters.
   */
  public override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  public override fun toString(): String =
      "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
