/*
 * Carries one Optional section-treatment base input, Absent unless given; toString prints it under
 * the schema input name shown there, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DiscoveryUiAgent(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryUiAgent) return false

    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesTallPanelSectionTreatmentInput(base=$base)"
  }
}
