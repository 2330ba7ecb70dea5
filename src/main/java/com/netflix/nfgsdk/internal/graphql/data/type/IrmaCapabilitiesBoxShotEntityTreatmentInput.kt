/*
 * A GraphQL input with one Optional base, compared by value; callers can only create it with base
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IrmaCapabilitiesBoxShotEntityTreatmentInput private constructor(
  val base: Optional<EntityKindsInput>
) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesBoxShotEntityTreatmentInput) return false

    // Two Absent bases compare equal, so any two instances made outside the class are equal.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "IrmaCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
}
