/*
 * Holds an optional base section-treatment input for a GraphQL request, defaulting to
 * Optional.Absent, so an unset field compares equal only to another unset one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class Ab71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  /**
   * The identity check comes first, and after that equality rests only on base.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab71816_PinotCapabilitiesDetailsTabSectionTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      """AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(base=$base)"""
}
