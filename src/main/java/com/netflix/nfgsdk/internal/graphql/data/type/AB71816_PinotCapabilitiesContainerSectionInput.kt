/*
 * Input object whose base field is left out of requests unless explicitly set, since it defaults
 * to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AB71816_PinotCapabilitiesContainerSectionInput(
  public val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent,
)
