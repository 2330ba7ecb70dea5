/*
 * Holds an input object for GraphQL variables whose two fields are Apollo Optionals, so an omitted
 * field (Absent) stays distinct from one sent as null; equality, hashing and the string form all
 * rest on just those two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput private constructor(
    val base: Optional<EntityKindsInput?>,
    val capabilitiesByButton: Optional<EngagementType?>
) {
    /**
     * The only public constructor; both fields start Absent, so all instances built this way
     * compare equal and share one hash.
     */
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput) return false
        
        val t = other as Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput
        if (this.base != t.base) {
            return false
        }
        if (this.capabilitiesByButton != t.capabilitiesByButton) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with multiplier 31; for example, hashes 2 and 5 give
        // 2*31+5 = 67, so equal objects hash alike.
        return this.base.hashCode() * 31 + this.capabilitiesByButton.hashCode()
    }

    /**
     * Prints the class name and both fields, as in Name(base=..., capabilitiesByButton=...), using
     * each Optional's own string form.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput")
        stringBuilder.append("(")
        stringBuilder.append("base=")
        stringBuilder.append(this.base)
        stringBuilder.append(", capabilitiesByButton=")
        stringBuilder.append(this.capabilitiesByButton)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
