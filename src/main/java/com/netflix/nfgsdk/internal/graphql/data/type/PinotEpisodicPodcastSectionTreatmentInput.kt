/*
 * Wraps one optional CapabilitiesSectionTreatmentBaseInput base as a GraphQL input. Equality,
 * hashing and text use that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotEpisodicPodcastSectionTreatmentInput(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotEpisodicPodcastSectionTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  /**
   * Delegates to the wrapper's hash, which matches equals because both read only base.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "PinotEpisodicPodcastSectionTreatmentInput(base=$base)"
}
