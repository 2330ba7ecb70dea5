/*
 * Wraps a single Optional base field as a GraphQL input object; unlike similar inputs, its type
 * argument is non-null, so base is either Absent or a present value, never a present null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesListSectionInput private constructor(
    val base: Optional<PinotCapabilitiesSectionBaseInput>
) {
    /**
     * The public constructor leaves base Absent, so all instances built this way equal one another
     * and share one hash.
     */
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesListSectionInput) return false
        
        val t = other as PinotCapabilitiesListSectionInput
        if (this.base != t.base) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.base.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("PinotCapabilitiesListSectionInput")
        stringBuilder.append("(")
        stringBuilder.append("base=")
        stringBuilder.append(this.base)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
