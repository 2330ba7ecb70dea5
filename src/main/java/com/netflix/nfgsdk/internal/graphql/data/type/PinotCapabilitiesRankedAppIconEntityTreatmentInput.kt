/*
 * Holds an optional, nullable EntityKindsInput base for a GraphQL input object, and bases
 * equality, hashing and printing on it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent is the default; Present(null) is a separate state that compares unequal to it.
 */
class PinotCapabilitiesRankedAppIconEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesRankedAppIconEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesRankedAppIconEntityTreatmentInput(base=$base)"
}
