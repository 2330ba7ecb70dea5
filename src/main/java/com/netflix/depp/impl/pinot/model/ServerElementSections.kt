/*
 * Turns the section edges of a section-list page fragment into section models, picking the model
 * class from each section's __typename. Every model receives the section fragment, the page id, a
 * rank and the section's logging track id; gallery, list and carousel sections also get the edge
 * id as a group id and their entity connection's end cursor, which replaceSection later replaces
 * when more entities load, while zero-item and single-item sections get the edge id as an item id.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PinotPage

internal object ServerElementSections {
    /**
     * Same as buildSections with offset used as indexOffset; PageData uses it to rank appended
     * sections after the earlier page's.
     */
    fun sectionsOf(
        page: PinotPage,
        offset: Int,
    ): List<ServerElementSectionData> = buildSections(page, offset)

    // Sections without a fragment or of an unknown type are skipped; ranks start at [indexOffset].
    fun buildSections(
        page: PinotPage,
        indexOffset: Int,
    ): List<ServerElementSectionData> {
        val pageId = page.pinotSectionListPageSummary.id
        // The index counts every edge, skipped ones included, so skips leave gaps: with offset 2
        // and edges A, B without a node, C, A gets rank 2 and C rank 4. A null sections or edges
        // list gives an empty result.
        return page.sections?.edges?.mapIndexedNotNull { index, edge ->
            val gqlSection = edge.pinotSectionEdge.node?.pinotSectionData ?: return@mapIndexedNotNull null
            val rank = index + indexOffset
            val groupId = edge.pinotSectionEdge.id
            val itemId = edge.pinotSectionEdge.id
            // Holds the logging track id, null when the section has no logging data.
            val itemCount = gqlSection.loggingData?.trackId

            val sectionData =
                when (gqlSection.__typename) {
                    "PinotZeroItemsSection" -> {
                        ServerElementSectionData.ZeroItemsSectionData(
                            gqlSection,
                            pageId,
                            rank,
                            itemId,
                            itemCount,
                        )
                    }

                    "PinotSingleItemSection" -> {
                        ServerElementSectionData.SingleItemSectionData(
                            gqlSection,
                            pageId,
                            rank,
                            itemId,
                            itemCount,
                        )
                    }

                    "PinotGallerySection" -> {
                        ServerElementSectionData.GallerySectionData(
                            gqlSection,
                            pageId,
                            rank,
                            groupId,
                            itemCount,
                            gqlSection.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                        )
                    }

                    "PinotListSection" -> {
                        ServerElementSectionData.ListSectionData(
                            gqlSection,
                            pageId,
                            rank,
                            groupId,
                            itemCount,
                            gqlSection.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                        )
                    }

                    "PinotCarouselSection" -> {
                        ServerElementSectionData.CarouselSectionData(
                            gqlSection,
                            pageId,
                            rank,
                            groupId,
                            itemCount,
                            gqlSection.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                        )
                    }

                    else -> {
                        null
                    }
                }

            sectionData
        }.orEmpty()
    }
}
