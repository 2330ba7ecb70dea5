/*
 * Wraps one optional input field, base, which defaults to Optional.Absent. Equality, hashing and
 * toString derive from base alone, so two instances with equal base compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AlertActionType(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertActionType) return false
        val o = other as AlertActionType
        if (!base.equals(o.base)) return false
        return true
    }


    override fun hashCode(): Int = base.hashCode()


    override fun toString(): String = "PinotCapabilitiesCategoricalSectionTreatmentInput(base=" + base + ")"
}
