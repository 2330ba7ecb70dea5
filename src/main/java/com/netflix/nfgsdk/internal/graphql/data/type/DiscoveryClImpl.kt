/*
 * Wraps a single Optional entity-kinds base input, left Absent when omitted, with equality,
 * hashing and text built from that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DiscoveryClImpl(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryClImpl) return false

    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesStandardEpisodicEntityTreatmentInput(base=$base)"
  }
}
