/*
 * Wraps an optional EntityKindsInput base, Absent by default; toString prints it as
 * PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SmallBoxshotInput(
  @JvmField
  val base: Optional<EntityKindsInput?> = Optional.Absent
)
{
  override fun toString(): String {
    return "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(base=$base)"
  }
}
