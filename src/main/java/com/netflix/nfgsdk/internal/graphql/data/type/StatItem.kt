/*
 * Holds one optional base field, which stays unsent while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class StatItem(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String = "PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(base=$base)"
}
