/*
 * Holds one optional, nullable EntityKindsInput base for a GraphQL input, absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The type argument is nullable, so Optional.Present(null) can be stored, and it stays distinct
 * from Optional.Absent in equals and hashCode.
 */
class PinotCapabilitiesRankedBoxshotEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesRankedBoxshotEntityTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotCapabilitiesRankedBoxshotEntityTreatmentInput(base=$base)"
}
