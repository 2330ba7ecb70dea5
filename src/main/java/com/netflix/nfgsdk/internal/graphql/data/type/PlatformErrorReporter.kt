/*
 * Holds one optional, nullable base value for a schema input; equals and hashCode go by base
 * alone, so instances with equal base are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlatformErrorReporter(
  val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformErrorReporter) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode() = base.hashCode()

  override fun toString() =
      "IrmaCapabilitiesAppIconEntityTreatmentInput(base=$base)"
}
