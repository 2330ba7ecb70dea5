/*
 * Wraps one optional field of a GraphQL input object, which is either absent or present with a
 * non-null value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NavigationLevelCollectornavigationLevels1(
  public val base: Optional<ParentalGateLocation> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevelCollectornavigationLevels1) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // Delegates to the Optional's hash, so equal wrappers give equal hashes, matching equals.
    return this.base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesHawkinsButtonInput(base=${this.base})"
}
