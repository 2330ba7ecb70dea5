/*
 * Wraps one Optional entity-kinds base input, Absent by default; equals and hashCode use only it,
 * and toString prints the schema's suggestion-treatment input name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodes(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodes) return false

    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
  }
}
