/*
 * Wraps an optional base section-treatment input for a GraphQL request, defaulting to
 * Optional.Absent; two instances are equal when their base values are equal, including when both
 * are Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesEclipseLargeSectionTreatmentInput(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseLargeSectionTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = """PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"""
}
