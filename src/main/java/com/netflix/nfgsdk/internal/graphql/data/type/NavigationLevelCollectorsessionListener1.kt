/*
 * Holds two optional fields of a GraphQL input object, each either absent or present with a
 * non-null value, since neither type argument is nullable. Equality compares both fields in turn
 * and stops at the first difference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NavigationLevelCollectorsessionListener1(
  public val base: Optional<EntityKindsInput> = Optional.absent(),
  public val capabilitiesByButton: Optional<EngagementType> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevelCollectorsessionListener1) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combines with 31 as 31 * hash(base) + hash(capabilitiesByButton), which keeps it consistent
    // with equals.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
