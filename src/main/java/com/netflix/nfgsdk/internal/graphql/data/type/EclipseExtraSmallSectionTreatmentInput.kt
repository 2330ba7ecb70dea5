/*
 * Wraps one optional section base as a GraphQL input, and equality, hash and string form all come
 * from base alone. The default Optional.Absent and Optional.Present(null) are unequal, which keeps
 * an omitted field apart from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EclipseExtraSmallSectionTreatmentInput(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EclipseExtraSmallSectionTreatmentInput) return false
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
        return "PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(base=$base)"
    }

}
