/*
 * Models a page of sections: a typename, an optional Sections connection and a required
 * PinotSectionListPageSummary fragment. Sections holds a total count, an optional list of Edge
 * values (each wrapping a PinotSectionEdge fragment) and a PageInfo with cursors and paging flags.
 * Every class defines equals, hashCode and toString over all its properties, so equal field values
 * give equal objects and equal hash codes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data for `PinotSectionListPage`.
 */
class PinotSectionListPage(
    val typename: String,
    val sections: Sections?,
    val pinotSectionListPageSummary: PinotSectionListPageSummary
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionListPage) return false
        if (typename != other.typename) return false
        if (sections != other.sections) return false
        // Compares the summary with its own equals, which checks every summary field, including
        // trackingInfo.
        if (pinotSectionListPageSummary != other.pinotSectionListPageSummary) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + pinotSectionListPageSummary.hashCode()
        return result
    }

    override fun toString(): String =
        "PinotSectionListPage(" +
        "__typename=$typename, " +
        "sections=$sections, " +
        "pinotSectionListPageSummary=$pinotSectionListPageSummary)"

    /**
     * Connection data for sections
     */
    class Sections(
        val totalCount: Int,
        val edges: List<Edge>?,
        val pageInfo: PageInfo
    ) {
        companion object {
            const val TYPE_ID = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sections) return false
            if (totalCount != other.totalCount) return false
            // List equality compares elements in order through Edge.equals. A null edges list is
            // not equal to an empty one.
            if (edges != other.edges) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        /**
         * totalCount's hash is the Int itself. For example, totalCount 2, edges null and a
         * pageInfo hash of h give 31 * (31 * 2 + 0) + h = 1922 + h.
         */
        override fun hashCode(): Int {
            var result = totalCount.hashCode()
            result = 31 * result + (edges?.hashCode() ?: 0)
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String =
            "Sections(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
    }

    class Edge(
        val typename: String,
        val pinotSectionEdge: PinotSectionEdge
    ) {
        companion object {
            const val TYPE_ID = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (typename != other.typename) return false
            if (pinotSectionEdge != other.pinotSectionEdge) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // pinotSectionEdge is non-null, so its hash is always included with no null fallback.
            result = 31 * result + pinotSectionEdge.hashCode()
            return result
        }

        override fun toString(): String =
            "Edge(" +
            "__typename=$typename, " +
            "pinotSectionEdge=$pinotSectionEdge)"
    }

    class PageInfo(
        val startCursor: String?,
        val endCursor: String?,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false
            if (startCursor != other.startCursor) return false
            if (endCursor != other.endCursor) return false
            // Both flags take part in equality, so pages that differ only in hasPreviousPage are
            // not equal.
            if (hasNextPage != other.hasNextPage) return false
            if (hasPreviousPage != other.hasPreviousPage) return false
            return true
        }

        override fun hashCode(): Int {
            // Boolean hashes are 1231 for true and 1237 for false. For example, null cursors with
            // both flags false give 31 * (31 * 0 + 1237) + 1237 = 39584.
            var result = startCursor?.hashCode() ?: 0
            result = 31 * result + (endCursor?.hashCode() ?: 0)
            result = 31 * result + hasNextPage.hashCode()
            result = 31 * result + hasPreviousPage.hashCode()
            return result
        }

        override fun toString(): String =
            "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
    }
}
