/*
 * Holds a schema input with one optional base field defaulting to Absent; equals and hashCode go
 * by base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base is non-nullable inside Optional, so it is either Absent or holds a value, never
 * Present(null).
 */
class PlayerStatus(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerStatus) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode() = base.hashCode()

  override fun toString() =
      "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
}
