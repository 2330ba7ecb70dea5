/*
 * Carries one optional GraphQL input field, defaulting to Optional.Absent so the field is left out
 * unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class NotificationsInput(
  val metric: com.apollographql.apollo.api.Optional<CapabilitiesSectionTreatmentBaseInput> =
      com.apollographql.apollo.api.Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationsInput) return false
    if (metric != other.metric) return false
    return true
  }

  /**
   * Agrees with equals, which compares only metric.
   */
  override fun hashCode(): Int = metric.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(base=${metric})"
}
