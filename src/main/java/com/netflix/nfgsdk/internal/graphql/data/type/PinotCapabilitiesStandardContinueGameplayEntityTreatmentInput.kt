/*
 * Wraps an optional EntityKindsInput base for a GraphQL entity treatment input, defaulting to
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  /**
   * Hashes base alone, which matches equals, since equals also compares only base, so equal inputs
   * land in the same hash bucket.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      """PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=$base)"""
}
