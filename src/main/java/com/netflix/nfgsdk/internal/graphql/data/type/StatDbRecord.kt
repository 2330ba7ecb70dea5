/*
 * Collects per-section capability inputs, one optional slot per section kind, into one input
 * object whose toString prints every slot. Each slot defaults to Optional.Absent, so a caller sets
 * only the sections it supports and the rest stay unsent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * As a data class, equality covers all eight slots, and copy(pinotList = Optional.Present(x))
 * changes just that slot.
 */
data class StatDbRecord(
    val pinotCarousel: Optional<BridgeMessageDirection?> = Optional.Absent,
    val pinotGallery: Optional<PinotCapabilitiesGallerySectionInput?> = Optional.Absent,
    val pinotList: Optional<PinotCapabilitiesListSectionInput?> = Optional.Absent,
    val pinotSingleItem: Optional<PinotCapabilitiesSingleItemSectionInput?> = Optional.Absent,
    val pinotZeroItems: Optional<ErrorCodesProfiles?> = Optional.Absent,
    val pinotNestedCarousel: Optional<UiEvent?> = Optional.Absent,
    val ab71816_pinotContainer: Optional<AB71816_PinotCapabilitiesContainerSectionInput?> = Optional.Absent,
    val ab74220_pinotHawkinsFlexLayout: Optional<PinotCapabilitiesHawkinsFlexLayoutSectionInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String = "PinotCapabilitiesBySectionInput(pinotCarousel=$pinotCarousel, " +
        "pinotGallery=$pinotGallery, pinotList=$pinotList, pinotSingleItem=$pinotSingleItem, " +
        "pinotZeroItems=$pinotZeroItems, pinotNestedCarousel=$pinotNestedCarousel, " +
        "ab71816_pinotContainer=$ab71816_pinotContainer, " +
        "ab74220_pinotHawkinsFlexLayout=$ab74220_pinotHawkinsFlexLayout)"
}
