/*
 * Holds an optional PinotCapabilitiesSectionBaseInput base that defaults to Absent, and bases
 * equality, hash code and string output on it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Leaving base out of the constructor yields Optional.Absent, which is distinct from passing
 * Optional.Present(null).
 */
class ErrorCodesProfiles(
  public val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesProfiles) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String = "PinotCapabilitiesZeroItemsSectionInput(base=$base)"
}
