package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent canHandleHiddenEntities is omitted from the request, whereas Present(false) sends
 * false explicitly.
 */
data class StatsService(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
    /**
     * Indicate if client can handle hidden entities
     */
    val canHandleHiddenEntities: Optional<Boolean?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base, canHandleHiddenEntities=$canHandleHiddenEntities)"
}
