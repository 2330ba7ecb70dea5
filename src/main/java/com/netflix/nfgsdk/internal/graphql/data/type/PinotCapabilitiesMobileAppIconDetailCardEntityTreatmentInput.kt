/*
 * Input object; base defaults to Optional.Absent, so it is omitted unless callers pass
 * Optional.Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
)
