/*
 * Carries one optional EntityKindsInput base as a GraphQL input. It stays Optional.Absent unless a
 * value is passed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(
  val base: Optional<EntityKindsInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  /**
   * Returns the wrapper's own hash, which stays consistent with equals because both use only base.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(base=$base)"
}
