/*
 * Wraps a single input, base, defaulting to Optional.absent(); the data class derives equals,
 * hashCode and copy from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class onRemoveContext(
  @get:JvmName("getMetric")
  public val base: Optional<EntityKindsInput?> = Optional.absent()
) {
  override fun toString(): String =
      "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=${base})"
}
