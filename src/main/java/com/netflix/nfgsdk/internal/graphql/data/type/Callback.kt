/*
 * Holds an input object with a single optional base field; equals and hashCode both rest on that
 * field alone, so they agree with each other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput`.
 */
public class Callback(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Callback) return false

    // When both bases are Absent, two separately built instances compare equal.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
  }
}
