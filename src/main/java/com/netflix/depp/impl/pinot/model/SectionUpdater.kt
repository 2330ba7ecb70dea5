package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as PinotSection

// Updates single sections of an already built page.
internal object SectionUpdater {
    // Returns a copy of [data] in which a Gallery, Carousel or List section at [index] takes [version]
    // and the pagination cursor read from it; that section's items and all other sections stay as they are.
    fun replaceSection(
        data: ServerElementPageData.PageData,
        index: Int,
        version: PinotSection,
    ): ServerElementPageData.PageData {
        // Only the element at [index] can change. An out-of-range index returns a page with the
        // same sections.
        val sections =
            data.sections.mapIndexed { sectionIndex, current ->
                if (sectionIndex != index) {
                    return@mapIndexed current
                }
                // Loaded items are passed on explicitly so the new version does not discard them.
                // ZeroItems, SingleItem and other types ignore [version] and stay as they are.
                when (current) {
                    is ServerElementSectionData.GallerySectionData ->
                        current.copy(
                            data = version,
                            endCursor = version.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                            previousItems = current.allItems,
                        )
                    is ServerElementSectionData.CarouselSectionData ->
                        current.copy(
                            data = version,
                            endCursor = version.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                            previousItems = current.allItems,
                        )
                    is ServerElementSectionData.ListSectionData ->
                        current.copy(
                            data = version,
                            endCursor = version.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                            previousItems = current.allItems,
                        )
                    else -> current
                }
            }
        // Uses the primary constructor so sections are not rebuilt from the page fragment. The
        // name comes from the same fragment and stays the same.
        return ServerElementPageData.PageData(
            data = data.data,
            sections = sections,
        )
    }
}

/**
 * This page with the next entities of the Gallery, Carousel or List section at [index] taken from
 * [section], after those already loaded.
 */
fun ServerElementPageData.PageData.withMoreEntities(
    index: Int,
    section: PinotSection,
): ServerElementPageData.PageData = SectionUpdater.replaceSection(this, index, section)
