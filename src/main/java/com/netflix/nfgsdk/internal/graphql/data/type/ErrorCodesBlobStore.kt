/*
 * Wraps an optional EntityKindsInput base, and compares and hashes instances only by that field,
 * so two instances with Absent bases are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesBlobStore(
  public val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorCodesBlobStore) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  /**
   * Prints under the PinotCapabilitiesTextCardEntityTreatmentInput label rather than the class
   * name.
   */
  public override fun toString(): String =
      "PinotCapabilitiesTextCardEntityTreatmentInput(base=$base)"
}
