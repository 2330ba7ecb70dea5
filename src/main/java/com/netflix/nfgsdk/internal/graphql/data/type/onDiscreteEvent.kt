/*
 * Wraps one input, base, which defaults to Optional.absent(); the data class supplies equals,
 * hashCode and copy.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class onDiscreteEvent(
  @get:JvmName("putMetric")
  public val base: Optional<EntityKindsInput?> = Optional.absent()
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(base=${base})"
}
