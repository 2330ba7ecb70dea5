/*
 * Input object holding one optional base field, which defaults to Absent and is then omitted from
 * the serialized input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ChannelEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesStandardChannelEntityTreatmentInput(base=$base)"
}
