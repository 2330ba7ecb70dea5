package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/**
 * Writes that server pushes (NRTS) make to the social database. Each returns the updated entry,
 * or null when the player is not stored.
 */
interface SocialDatabaseEventsApi {
    suspend fun updateOnNrtsRelationEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        newRelationship: SocialRelationship
    ): SocialPlayerEntry?

    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?
    ): SocialPlayerEntry?
}
