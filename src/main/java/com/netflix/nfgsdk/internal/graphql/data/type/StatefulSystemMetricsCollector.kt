/*
 * Holds one optional base field for an entity treatment input; leaving it Absent omits it from the
 * request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class StatefulSystemMetricsCollector(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String = "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$base)"
}
