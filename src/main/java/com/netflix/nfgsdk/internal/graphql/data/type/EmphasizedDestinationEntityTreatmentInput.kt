/*
 * Holds an optional base and an optional capabilitiesByButton for a GraphQL input, each defaulting
 * to Optional.Absent. Instances are equal only when both fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EmphasizedDestinationEntityTreatmentInput(
    val base: Optional<EntityKindsInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmphasizedDestinationEntityTreatmentInput) return false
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
        // The hash is 31 * base hash + capabilitiesByButton hash in Int arithmetic, so swapping
        // values between the fields usually changes it. For example, 1 and 3 give 34.
        result = 31 * result + (capabilitiesByButton.hashCode())
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }

}
