/*
 * Wraps one optional input field that is either absent or present with a non-null value. Equality,
 * hashing and the string form all use that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NetflixResultCompanion(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixResultCompanion) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return this.base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(base=${this.base})"
}
