/*
 * Carries an input object with two optional fields and gives it value semantics: equals, hashCode
 * and toString all read the same pair, so instances with equal fields match as map keys or set
 * members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `PinotCapabilitiesBoxshotDestinationEntityTreatmentInput`.
 */
public class AuthType(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthType) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Folds the hashes with a multiplier of 31; for field hashes 2 and 3 the result is 31*2+3 =
    // 65.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
