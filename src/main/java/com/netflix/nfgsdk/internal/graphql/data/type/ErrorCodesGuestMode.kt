/*
 * Holds an optional ParentalGateLocation base that defaults to Optional.Absent, and bases
 * equality, hashing and toString only on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesGuestMode(
  public val base: Optional<ParentalGateLocation?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesGuestMode) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  /**
   * Output reads PinotCapabilitiesTextWithChevronButtonInput(base=...), so logs show that label
   * rather than ErrorCodesGuestMode.
   */
  public override fun toString(): String = "PinotCapabilitiesTextWithChevronButtonInput(base=$base)"
}
