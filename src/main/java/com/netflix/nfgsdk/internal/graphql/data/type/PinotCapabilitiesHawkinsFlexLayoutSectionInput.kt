/*
 * Wraps one optional capabilitiesByChildSection value, typed StatDbRecord, as a GraphQL input that
 * is absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesHawkinsFlexLayoutSectionInput(
  val capabilitiesByChildSection: Optional<StatDbRecord> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesHawkinsFlexLayoutSectionInput) return false

    if (capabilitiesByChildSection != other.capabilitiesByChildSection) return false
    return true
  }

  /**
   * Hashes only the field that equals compares, so any two equal instances share a hash code.
   */
  override fun hashCode(): Int {
    return capabilitiesByChildSection.hashCode()
  }

  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
}
