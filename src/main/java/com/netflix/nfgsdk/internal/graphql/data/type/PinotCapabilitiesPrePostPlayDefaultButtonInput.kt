/*
 * Carries an optional ParentalGateLocation base for a GraphQL input object; two instances are
 * equal exactly when their base values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPrePostPlayDefaultButtonInput(
  public val base: Optional<ParentalGateLocation> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPrePostPlayDefaultButtonInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * The hash comes from base, which matches equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=$base)"
}
