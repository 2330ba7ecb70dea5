package com.netflix.depp.impl.pinot.model

/**
 * A section whose entities come in pages.
 */
interface PagedSectionData {
    /**
     * The cursor after the last loaded entity, or null when there is none.
     */
    val endCursor: String?
}
