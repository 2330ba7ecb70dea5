/*
 * Wraps a single optional, nullable base field, and makes equality, hashing and printing depend on
 * that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ServerElementSectionData(
    val base: Optional<ParentalGateLocation?> = Optional.Absent
) {
    /**
     * Two instances left at their defaults both hold Optional.Absent and so compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementSectionData) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        val result = base.hashCode()
        return result
    }

    override fun toString(): String { return "PinotCapabilitiesPlaybackButtonInput(base=$base)" }
}
