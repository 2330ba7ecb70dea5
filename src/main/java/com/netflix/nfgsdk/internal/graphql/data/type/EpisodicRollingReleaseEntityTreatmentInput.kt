package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Only the no-argument constructor is public, so base can only be set from inside this class.
 */
class EpisodicRollingReleaseEntityTreatmentInput private constructor(
  val base: Optional<EntityKindsInput?>
) {
  /**
   * This constructor always leaves base Absent, so every instance built outside this class equals
   * every other.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EpisodicRollingReleaseEntityTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=$base)"
}
