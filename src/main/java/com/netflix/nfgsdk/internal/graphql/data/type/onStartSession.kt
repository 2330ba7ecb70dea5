/*
 * Wraps one CapabilitiesSectionTreatmentBaseInput, base, defaulting to Optional.absent(); the data
 * class supplies equals, hashCode and copy.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class onStartSession(
  @get:JvmName("putMetric")
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.absent()
) {
  override fun toString(): String =
      "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=${base})"
}
