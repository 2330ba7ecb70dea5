/*
 * Wraps one optional base field in an input object whose equality, hash and text form all derive
 * from that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput`.
 */
public class CLUtils(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CLUtils) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is the field's own hash, so instances with equal bases hash alike.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=$base)"
  }
}
