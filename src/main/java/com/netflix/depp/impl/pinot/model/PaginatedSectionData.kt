package com.netflix.depp.impl.pinot.model

/**
 * A section whose entities come in pages.
 */
interface PaginatedSectionData : EntityContainer {
    /**
     * The cursor after the last loaded entity, or null when there is none.
     */
    val endCursor: String?

    /** The id of the section's edge, which the next page of entities is asked for under. */
    fun id(): String = sectionEdgeId

    /** The cursor the next page of entities starts after. */
    fun cursor(): String? = endCursor

    /** The section's place in the page. */
    fun index(): Int = row
}
