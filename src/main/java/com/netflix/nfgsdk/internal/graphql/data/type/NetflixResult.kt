/*
 * Wraps one optional input field whose type argument is not nullable, so it is either absent or
 * present with a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NetflixResult(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixResult) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses only the Optional's hash, matching equals, which compares that one field.
    return this.base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=${this.base})"
}
