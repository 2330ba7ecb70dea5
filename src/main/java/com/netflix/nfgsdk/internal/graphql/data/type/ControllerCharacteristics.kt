/*
 * Holds three optional GraphQL input fields, base, capabilitiesByButton and maxTotalButtons, each
 * defaulting to Optional.Absent so that unset fields are left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ControllerCharacteristics(
  val base: Optional<EntityKindsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
  val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ControllerCharacteristics) return false

    // Fields are compared in turn; Optional.Absent and Optional.Present(null) differ, so an
    // omitted field never equals an explicit null.
    if (this.base != other.base) return false

    if (this.capabilitiesByButton != other.capabilitiesByButton) return false

    if (this.maxTotalButtons != other.maxTotalButtons) return false

    return true
  }

  override fun hashCode(): Int {
    // A standard fold with multiplier 31 over the three fields, consistent with equals.
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    result = 31 * result + maxTotalButtons.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
        capabilitiesByButton + ", maxTotalButtons=" + maxTotalButtons + ")"
  }
}
