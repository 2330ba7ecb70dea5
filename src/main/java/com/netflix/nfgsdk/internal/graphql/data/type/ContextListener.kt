/*
 * Carries one optional GraphQL input field, base, with value equality over it; left at
 * Optional.Absent, the field is omitted from the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ContextListener(
  val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContextListener) return false

    if (this.base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode() 

  override fun toString(): String {
    return "PinotCapabilitiesCreatorHomeSectionTreatmentInput(base=" + base + ")"
  }
}
