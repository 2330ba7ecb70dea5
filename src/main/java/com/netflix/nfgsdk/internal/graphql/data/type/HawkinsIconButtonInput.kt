/*
 * Input with one optional ParentalGateLocation base, Absent by default; toString labels it
 * AB74220_PinotCapabilitiesHawkinsIconButtonInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class HawkinsIconButtonInput(
  @JvmField
  val base: Optional<ParentalGateLocation?> = Optional.Absent
)
{
  override fun toString(): String {
    return "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$base)"
  }
}
