/*
 * Holds two optional input fields with nullable type arguments, so each field can be absent,
 * explicitly null, or set. Equality checks base first, then capabilitiesByButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NetflixGamesCompanion(
  public val base: Optional<EntityKindsInput?> = Optional.absent(),
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixGamesCompanion) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Folds the second field's hash into the first with 31, which keeps it consistent with equals.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
