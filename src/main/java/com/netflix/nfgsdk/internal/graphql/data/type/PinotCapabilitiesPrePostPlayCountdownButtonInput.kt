/*
 * Wraps one optional base value, typed ParentalGateLocation, as a GraphQL input. Equality and
 * hashing look at that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPrePostPlayCountdownButtonInput(
  val base: Optional<ParentalGateLocation> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPrePostPlayCountdownButtonInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  /**
   * Prints the Optional wrapper as it stands rather than unwrapping it.
   */
  override fun toString(): String = "PinotCapabilitiesPrePostPlayCountdownButtonInput(base=$base)"
}
