/*
 * Input wrapper with an optional, nullable EntityKindsInput base that stays Absent unless
 * supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent
)
