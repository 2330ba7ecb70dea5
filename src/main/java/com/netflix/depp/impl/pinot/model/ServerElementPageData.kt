/*
 * Models a page of sections built from a section-list page fragment; a page is either built fresh,
 * ranking its sections from zero, or appended to an earlier page so the new sections are ranked
 * after the old ones, e.g. with three earlier sections the first new one gets rank 3.
 */
package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.FragmentBacked
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PinotPage

sealed interface ServerElementPageData : FragmentBacked<PinotPage> {
    data class PageData(
        val data: PinotPage,
        val sections: List<ServerElementSectionData>,
    ) : ServerElementPageData {
        /**
         * Set from the page summary id, or an empty string when it is null; as a body property it
         * is excluded from equals and hashCode.
         */
        @JvmField
        val name: String =
            data.pinotSectionListPageSummary
                .id
                .orEmpty()

        constructor(data: PinotPage) : this(
            data = data,
            sections = ServerElementSections.buildSections(page = data, indexOffset = 0),
        )

        // Appends the sections of [data] to those of [previous], ranking them after the existing ones.
        constructor(
            data: PinotPage,
            previous: PageData?,
        ) : this(
            data = data,
            sections = (previous?.sections.orEmpty() + ServerElementSections.sectionsOf(data, previous?.sections?.size ?: 0)),
        )

        override val fragmentData: Fragment.Data get() = data
    }
}
