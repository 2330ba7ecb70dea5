/*
 * Represents an input object that pairs an optional base with an optional list of kinds, and
 * compares, hashes and prints by both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `PinotCapabilitiesStandardSectionTreatmentInput`.
 */
public class ClLogger(
  public val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
  public val canHandleBackgroundKinds: Optional<List<AchievementMetadata>?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClLogger) return false

    if (base != other.base) return false
    // Lists compare element by element in order, so the same kinds in a different order make two
    // instances unequal.
    if (canHandleBackgroundKinds != other.canHandleBackgroundKinds) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleBackgroundKinds.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesStandardSectionTreatmentInput(base=$base, canHandleBackgroundKinds=$canHandleBackgroundKinds)"
  }
}
