/*
 * Wraps an optional EntityKindsInput base that defaults to Optional.Absent, and derives equality,
 * hash code and string form from that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesCommon(
  public val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesCommon) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  /**
   * Agrees with equals, because equal bases give equal hash codes.
   */
  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=$base)"
}
