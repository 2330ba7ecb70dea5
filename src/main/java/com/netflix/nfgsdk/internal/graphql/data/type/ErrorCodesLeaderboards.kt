/*
 * Wraps an optional EntityKindsInput base, and two instances are equal exactly when their bases
 * are equal. The hash code is the base's own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesLeaderboards(
  public val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesLeaderboards) {
      return false
    }
    // Absent versus Present(null) counts as a difference here.
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$base)"
}
