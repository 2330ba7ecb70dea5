package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// PinotCapabilitiesGallerySectionInput (Input type), the pinotGallery entry of StatDbRecord
data class PinotCapabilitiesGallerySectionInput(
    val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesGallerySectionInput(base=$base)"
}
