package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base defaults to Optional.Absent, so it is sent only when set.
 */
data class ExtLogger(
  val `base`: Optional<EntityKindsInput?> = Optional.Absent
) {
  // Reports the schema input type name rather than the class name
  override fun toString(): String = "CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(base=" + `base` + ")"
}
