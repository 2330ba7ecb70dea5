/*
 * Carries an optional ParentalGateLocation base for a GraphQL input object, with equality, hashing
 * and the text form taken from base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(
  public val base: Optional<ParentalGateLocation> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * This agrees with equals because both read only base.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(base=$base)"
}
