/*
 * A GraphQL input with one optional base field, where equals, hashCode and toString use only that
 * field. Leaving base at Optional.Absent differs from passing Optional.Present(null), and the two
 * do not compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EclipseSmallSectionTreatmentInput(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EclipseSmallSectionTreatmentInput) return false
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
        return "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$base)"
    }

}
