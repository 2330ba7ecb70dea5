/*
 * Wraps an optional base value for a GraphQL input object, and compares, hashes and prints
 * instances by that value only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEmptySectionTreatmentInput(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEmptySectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Instances that are equal have the same base, so they also get the same hash.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesEmptySectionTreatmentInput(base=$base)"
}
