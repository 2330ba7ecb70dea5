/*
 * A GraphQL input holding two optional fields, both defaulting to Optional.Absent, and compared
 * field by field. Absent and Optional.Present(null) are unequal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CardEntityTreatmentInput(
    val base: Optional<EntityKindsInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardEntityTreatmentInput) return false
        if (base != other.base) {
            return false
        }
        if (capabilitiesByButton != other.capabilitiesByButton) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // The hash is 31 * hash(base) + hash(capabilitiesByButton), wrapping on Int overflow. For
        // example, hashes 2 and 5 give 67.
        result = 31 * result + (capabilitiesByButton.hashCode())
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }

}
