/*
 * Input object with a single optional base field; leaving it Absent keeps the field out of the
 * input that is sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CloudAppIconEntityTreatmentInput(
  public val base: Optional<EntityKindsInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"
}
