/*
 * Input whose only field, base, optionally carries an EntityKindsInput; the Absent default drops
 * the field from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
  val base: Optional<EntityKindsInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=$base)"

}
