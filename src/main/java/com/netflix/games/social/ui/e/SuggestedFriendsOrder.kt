package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.SocialPlayerDetails

/**
 * The order of the suggested friends: by handle, ignoring case; players without a handle last.
 */
object SuggestedFriendsOrder {
    private val byHandle: Comparator<SocialPlayerDetails> =
        compareBy(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.handle }

    fun comparator(): Comparator<SocialPlayerDetails> = byHandle
}
