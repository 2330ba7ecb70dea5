/*
 * Describes a GraphQL input with two Optional fields whose defaults are Absent, so a caller may
 * set either, both or neither; equality and hashing cover both fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesSectionTreatmentBaseInput(
  val capabilitiesByEntityTreatment: Optional<ParentalGateResult?> = Optional.Absent,
  val maxTotalEntities: Optional<Int?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesSectionTreatmentBaseInput) return false

    if (capabilitiesByEntityTreatment != other.capabilitiesByEntityTreatment) return false
    // Absent and Present(null) are unequal, so an omitted field and an explicit null produce
    // different instances.
    if (maxTotalEntities != other.maxTotalEntities) return false

    return true
  }

  override fun hashCode(): Int {
    var result = capabilitiesByEntityTreatment.hashCode()
    result = 31 * result + maxTotalEntities.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
}
