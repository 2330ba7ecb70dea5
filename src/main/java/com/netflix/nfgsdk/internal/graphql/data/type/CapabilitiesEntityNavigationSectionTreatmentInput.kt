/*
 * Holds a GraphQL input value with one Optional base field and gives it value equality, hashing
 * and a text form; code outside the class can only build it with base left Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesEntityNavigationSectionTreatmentInput private constructor(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?>
) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesEntityNavigationSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput(base=$base)"
}
