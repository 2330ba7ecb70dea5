/*
 * Wraps an Optional base value as a GraphQL input and compares instances by that value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesExtraSmallSectionTreatmentInput private constructor(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?>
) {
  /**
   * This is the only public constructor, so every instance built outside the class has base
   * Absent.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesExtraSmallSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$base)"
}
