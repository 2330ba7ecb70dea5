package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The primary constructor is private; callers set base through the public secondary constructors.
 */
class EpisodicRollingReleaseEntityTreatmentInput private constructor(
  val base: Optional<EntityKindsInput?>
) {
  /**
   * This constructor always leaves base Absent.
   */
  constructor() : this(Optional.Absent)

  constructor(base: EntityKindsInput?) : this(Optional.Present(base))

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
