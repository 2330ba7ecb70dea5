/*
 * Holds two optional, nullable input fields, each defaulting to Optional.Absent. equals, hashCode
 * and toString all read base and then capabilitiesByButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ServerElementSectionDataSingleItemSectionData(
    val base: Optional<EntityKindsInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementSectionDataSingleItemSectionData) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        // Order matters: base's hash is scaled by 31 before capabilitiesByButton's hash is added,
        // so hashes 1 and 2 give 33 while swapped values give 63.
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String { return "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)" }
}
