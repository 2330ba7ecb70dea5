/*
 * Wraps one optional base value as a GraphQL input, with equality over that field alone. The
 * default Optional.Absent and Optional.Present(null) compare unequal, so an omitted field and an
 * explicit null stay distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class BoxshotEntityTreatmentInput(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxshotEntityTreatmentInput) return false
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
        return "PinotCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
    }

}
