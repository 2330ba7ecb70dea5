/*
 * Holds a schema input with two optional fields that default to Absent; equals, hashCode and
 * toString compare, hash and print both fields by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentity(
  val base: Optional<EntityKindsInput> = Optional.Absent,
  val canHandleActions: Optional<List<Initialization>> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerIdentity) return false
    if (base != other.base) return false
    if (canHandleActions != other.canHandleActions) return false
    return true
  }

  /**
   * Hashes as 31 times base's hash plus canHandleActions' hash, so hashes 2 and 5 give 67; equal
   * objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString() =
      "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
}
