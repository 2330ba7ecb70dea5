/*
 * Input with a single optional base field; at the default Optional.Absent the field is left out,
 * while Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCountdownHawkinsButtonInput(
  val base: Optional<ParentalGateLocation?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"

}
