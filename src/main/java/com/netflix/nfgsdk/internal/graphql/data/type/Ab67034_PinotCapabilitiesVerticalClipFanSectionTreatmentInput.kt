/*
 * Wraps one optional GraphQL input field, base, for a section treatment, with value equality so
 * two inputs match exactly when their base values match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  /**
   * Delegates to base, the only field, so inputs that are equal also hash alike.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      """Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(base=$base)"""
}
