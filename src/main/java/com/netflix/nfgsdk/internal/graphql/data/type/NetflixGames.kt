/*
 * Holds two optional input fields. Their type arguments are nullable, so each field can be absent,
 * present as null, or present with a value. Equality and hashing use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NetflixGames(
  public val base: Optional<EntityKindsInput?> = Optional.absent(),
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixGames) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Standard 31-multiplier fold over both fields in declaration order.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesRankedCardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
