/*
 * Wraps one optional base value of type CapabilitiesSectionTreatmentBaseInput as a GraphQL input.
 * Equality, hashing and text all come from that single field, so two instances built with equal
 * base values compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesCharacterSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesCharacterSectionTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
}
