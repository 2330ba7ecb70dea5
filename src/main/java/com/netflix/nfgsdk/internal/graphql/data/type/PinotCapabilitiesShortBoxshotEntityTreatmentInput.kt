/*
 * GraphQL input with one field, base, left Optional.Absent unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
)
