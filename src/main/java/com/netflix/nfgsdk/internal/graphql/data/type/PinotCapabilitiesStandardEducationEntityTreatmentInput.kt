package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities of the standard education entity treatment (pinotStandardEducation of the
 * by-entity-treatment capabilities): only the entity treatment base.
 */
data class PinotCapabilitiesStandardEducationEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
)
