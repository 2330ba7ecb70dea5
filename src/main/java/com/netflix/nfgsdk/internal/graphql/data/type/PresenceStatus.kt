/*
 * Wraps one optional base value, Absent by default; equals and hashCode go by base alone, and
 * Absent differs from an explicit Present(null) because the type argument is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PresenceStatus(
  val base: Optional<ParentalGateLocation?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PresenceStatus) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (base.hashCode())
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAddToListButtonInput(base=$base)"
  }
}
