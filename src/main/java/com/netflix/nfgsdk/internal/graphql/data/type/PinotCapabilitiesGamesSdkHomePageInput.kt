/*
 * Carries one optional base value, typed ServerElementEntityData, as a GraphQL input. Omitting it
 * leaves Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesGamesSdkHomePageInput(
  val base: Optional<ServerElementEntityData> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesGamesSdkHomePageInput) return false

    // After the identity shortcut, two instances match only when their base wrappers are equal.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
}
