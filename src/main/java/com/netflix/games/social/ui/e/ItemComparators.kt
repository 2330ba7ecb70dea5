package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.SocialItem

/**
 * The orders [CurrentGroupComparator] falls back on: within a group by value only, otherwise by
 * type (presence) first.
 */
object ItemComparators {
    fun grouped(): Comparator<SocialItem> = valueOrder()

    fun fallback(): Comparator<SocialItem> = typeOrder()
}
