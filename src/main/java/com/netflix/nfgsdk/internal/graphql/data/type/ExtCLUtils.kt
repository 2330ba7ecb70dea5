package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The Optional.Absent default omits base, which differs from an explicit null.
 */
data class ExtCLUtils(
  val `base`: Optional<EntityKindsInput?> = Optional.Absent
) {
  // Reports the schema input type name rather than the class name
  override fun toString(): String = "PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(base=" + `base` + ")"
}
