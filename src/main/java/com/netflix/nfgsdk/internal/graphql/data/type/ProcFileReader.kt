/*
 * Wraps one optional base value that defaults to Absent and may hold an explicit null; equality
 * and hashing depend on base alone, so two Absent instances compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ProcFileReader(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReader) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (base.hashCode())
    return result
  }

  override fun toString(): String {
    return "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=$base)"
  }
}
