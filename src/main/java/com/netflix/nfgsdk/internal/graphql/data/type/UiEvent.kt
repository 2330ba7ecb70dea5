/*
 * Input that wraps one optional base section. Leaving base Absent omits it, while Present(null)
 * sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// PinotCapabilitiesNestedCarouselSectionInput (Input type)
data class UiEvent(
    val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesNestedCarouselSectionInput(base=$base)"
}
