/*
 * Wraps one optional base value as a GraphQL input and compares by that value. Equality checks
 * identity, then type, then base, so the default Optional.Absent and Optional.Present(null) count
 * as different inputs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EpisodicPodcastEntityTreatmentInput(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodicPodcastEntityTreatmentInput) return false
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
        return "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
    }

}
