package com.netflix.depp.impl.pinot.model

/**
 * A section as the entities in it see it: where it sits in the page and how it is tracked.
 */
interface EntityContainer {
    /**
     * The request id of the page the section came in, or null when it has none.
     */
    val requestId: String?

    /**
     * The section's row in the page.
     */
    val row: Int

    /**
     * The id of the section's edge in the page.
     */
    val sectionEdgeId: String

    /**
     * The track id the server logs the section under, or null when it has none.
     */
    val trackingId: Int?
}

/** The name the entities give the [EntityContainer] they sit in. */
typealias SectionMetadata = EntityContainer
