package com.netflix.games.social.ui.models

import androidx.compose.runtime.Stable

// List entries of the social screens, keyed by the wrapped player's id
sealed class SocialPlayerItem(val playerId: String) {
    /**
     * playerId comes only from socialPlayer.id, so the same player wrapped in two item types
     * yields equal ids.
     */
    @Stable
    data class MyFriendItem(val socialPlayer: SocialPlayer) : SocialPlayerItem(socialPlayer.id)
    @Stable
    data class InviteItem(val socialPlayer: SocialPlayer) : SocialPlayerItem(socialPlayer.id)
    @Stable
    data class SuggestedFriendItem(val socialPlayer: SocialPlayer) : SocialPlayerItem(socialPlayer.id)
    @Stable
    data class BlockedPlayerItem(val socialPlayer: SocialPlayer) : SocialPlayerItem(socialPlayer.id)
}

/** A row of a section. */
typealias SectionItem = SocialPlayerItem
