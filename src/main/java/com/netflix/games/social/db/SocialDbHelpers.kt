package com.netflix.games.social.db

import com.netflix.games.social.ui.models.toPresenceDisplay
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Keeps the input order and may return fewer players than it was given. An empty list gives an
 * empty list.
 */
fun List<SocialPlayerEntry>.toSocialPlayers(): List<SocialPlayer> = filter {
    // Only entries that carry both a handle and an avatar url are mapped to a SocialPlayer
    it.handle != null && it.avatarUrl != null
}.map {
    it.toSocialPlayer()
}

/**
 * Convert to external-facing [SocialPlayer].
 */
fun SocialPlayerEntry.toSocialPlayer(): SocialPlayer = SocialPlayer(
        id = ucid,
        handle = handle,
        avatarUrl = avatarUrl,
        status = presence.toPresenceDisplay(),
        socialEvidences = socialEvidences,
        socialRelationship = relationship,
        presenceAppTitle = presenceAppTitle,
        presenceAppId = presenceAppId,
        blockedTimestamp = playerBlockedTimestamp
)
