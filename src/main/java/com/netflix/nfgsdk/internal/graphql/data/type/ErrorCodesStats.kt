/*
 * Wraps an optional EntityKindsInput base that defaults to Optional.Absent, and compares, hashes
 * and prints instances by that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesStats(
  public val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesStats) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  /**
   * The printed label is PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput, not
   * ErrorCodesStats.
   */
  public override fun toString(): String =
      "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"
}
