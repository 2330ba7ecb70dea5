/*
 * Wraps an optional EntityKindsInput base for a GraphQL app-icon entity treatment input,
 * defaulting to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  /**
   * Equal references return true at once; otherwise the other object must be the same class and
   * hold an equal base.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      """PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"""
}
