/*
 * Wraps one optional, nullable base input with value equality; equals and hashCode rest only on
 * base, which defaults to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ServerElementPageDataPageData(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementPageDataPageData) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is just the hash of base, so instances with equal base hash alike.
        val result = base.hashCode()
        return result
    }

    override fun toString(): String { return "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=$base)" }
}
