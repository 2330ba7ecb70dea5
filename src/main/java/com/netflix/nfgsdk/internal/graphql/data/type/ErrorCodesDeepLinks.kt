/*
 * Carries one optional CapabilitiesSectionTreatmentBaseInput base that defaults to Absent, and
 * computes equals, hashCode and toString from it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class ErrorCodesDeepLinks(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * Checks identity first, then type, then base, and any object of another type returns false.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesDeepLinks) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String = "PinotCapabilitiesTrailersSectionTreatmentInput(base=$base)"
}
