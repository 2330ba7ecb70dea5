/*
 * Wraps an optional EntityKindsInput base; the default Absent omits the field, unlike an explicit
 * Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class BoxshotInput(
  @JvmField
  val base: Optional<EntityKindsInput?> = Optional.Absent
)
{
  override fun toString(): String {
    return "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
  }
}
