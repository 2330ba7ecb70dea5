/*
 * Carries an optional CapabilitiesSectionTreatmentBaseInput base with value semantics, so equals,
 * hashCode and toString read only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesSocial(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesSocial) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  /**
   * Uses the Optional's own hash, which keeps it consistent with the base comparison in equals.
   */
  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=$base)"
}
