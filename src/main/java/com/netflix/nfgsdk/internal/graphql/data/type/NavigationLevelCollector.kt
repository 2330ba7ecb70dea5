/*
 * Wraps two optional fields of a GraphQL input object. Neither type argument is nullable, so each
 * field is either absent or present with a non-null value. Equality and hashing use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NavigationLevelCollector(
  public val base: Optional<EntityKindsInput> = Optional.absent(),
  public val capabilitiesByButton: Optional<EngagementType> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevelCollector) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Multiplies the base hash by 31 before adding, so swapping the two values usually gives a
    // different hash.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
