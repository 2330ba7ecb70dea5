/*
 * Wraps a single Optional section-treatment base input, Absent by default; equality and hashing
 * depend only on it, so instances with equal base act as equal map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DiscoveryRepo(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryRepo) return false

    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=$base)"
  }
}
