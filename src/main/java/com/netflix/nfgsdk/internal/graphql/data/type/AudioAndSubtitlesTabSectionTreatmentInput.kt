/*
 * Wraps one Optional field as a GraphQL input object, where Absent means the field is left out
 * rather than sent as null; equality and hashing rest on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AudioAndSubtitlesTabSectionTreatmentInput private constructor(
    val base: Optional<CapabilitiesSectionTreatmentBaseInput?>
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioAndSubtitlesTabSectionTreatmentInput) return false
        
        val t = other as AudioAndSubtitlesTabSectionTreatmentInput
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
        // The printed name differs from the Kotlin class name, so logs show this schema-style name
        // rather than the class name.
        stringBuilder.append("AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput")
        stringBuilder.append("(")
        stringBuilder.append("base=")
        stringBuilder.append(this.base)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
