/*
 * Input wrapping one optional EntityKindsInput base; its toString prints the schema input name
 * rather than the Kotlin class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput (Input type)
data class Utilities(
    val base: Optional<EntityKindsInput?> = Optional.Absent
) {
    override fun toString(): String = "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
}
