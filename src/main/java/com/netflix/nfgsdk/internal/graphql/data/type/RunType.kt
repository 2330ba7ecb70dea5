/*
 * Wraps a single optional base field, defaulting to Optional.Absent, as an immutable input value;
 * equality, hash and text form come from that wrapper alone, so Absent and Present(null) differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class RunType(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RunType) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=$base)"
}
