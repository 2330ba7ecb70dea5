/*
 * Wraps one optional GraphQL input field in a class whose equality and hash depend only on that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The field defaults to Optional.Absent, so Apollo omits it from the request.
 * Optional.Present(null) would send an explicit null instead.
 */
class PinotCapabilitiesSectionBaseInput(
  val capabilitiesBySectionTreatment: Optional<PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotCapabilitiesSectionBaseInput) {
      return false
    }
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) {
      return false
    }
    return true
  }

  /**
   * With a single field, the hash is that field's own hash, so no 31 multiplier step is needed.
   */
  override fun hashCode(): Int {
    return capabilitiesBySectionTreatment.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment)"
  }
}
