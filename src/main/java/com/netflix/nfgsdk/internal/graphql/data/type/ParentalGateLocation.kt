/*
 * Input value holding an optional canHandleActions list; equality and hashing use only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaults to Optional.Absent, so two instances built without arguments are equal and share a hash
 * code.
 */
class ParentalGateLocation(
    val canHandleActions: Optional<List<Initialization>?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentalGateLocation) return false

        if (canHandleActions != other.canHandleActions) return false

        return true
    }

    override fun hashCode(): Int {
        return canHandleActions.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
    }
}
