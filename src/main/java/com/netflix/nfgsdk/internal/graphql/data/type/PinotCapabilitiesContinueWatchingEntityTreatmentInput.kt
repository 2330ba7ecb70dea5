/*
 * Input object whose base EntityKindsInput is sent only when given a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesContinueWatchingEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
)
