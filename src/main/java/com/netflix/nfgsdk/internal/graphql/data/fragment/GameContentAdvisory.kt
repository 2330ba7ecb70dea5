/*
 * Holds a content-advisory GraphQL fragment result as immutable Kotlin data classes, with every
 * field nullable and the reason entries nested inside the advisory.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameContentAdvisory(
    val contentAdvisory: ContentAdvisory?
) : Fragment.Data {
    data class ContentAdvisory(
        val certificationValue: String?,
        val certificationRatingId: Int?,
        val boardId: Int?,
        val boardName: String?,
        val i18nRating: String?,
        val maturityLevel: Int?,
        val reasons: List<Reason>?,
        val maturityDescription: String?,
        val shortDescription: String?
    ) {
        companion object {
            /**
             * Lives in the companion object, so it belongs to the class itself and is ignored by
             * equals, hashCode and copy.
             */
            const val VERSION = 8
        }
    }

    /**
     * Either field may be null without the other being null.
     */
    data class Reason(
        val iconId: Int?,
        val text: String?
    )
}
