/*
 * Holds one optional base value of type EntityKindsInput for a GraphQL input. Equality, hashing
 * and text output all delegate to that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(
  val base: Optional<EntityKindsInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput) return false

    // Compares the Optional wrappers themselves, so an absent base never equals a present one.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=$base)"
}
