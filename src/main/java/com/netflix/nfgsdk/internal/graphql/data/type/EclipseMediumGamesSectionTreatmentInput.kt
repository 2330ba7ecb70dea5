/*
 * Carries a single optional base for a GraphQL input, defaulting to Optional.Absent. Two instances
 * are equal exactly when their base values are, so Absent and Optional.Present(null) differ, and
 * hashCode returns base's hash unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EclipseMediumGamesSectionTreatmentInput(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EclipseMediumGamesSectionTreatmentInput) return false
        if (base != other.base) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(base=$base)"
    }

}
