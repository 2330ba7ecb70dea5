/*
 * Input wrapper whose base field holds a nullable ParentalGateLocation and is Absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesArtworkButtonInput(
  val base: Optional<ParentalGateLocation?> = Optional.Absent
)
