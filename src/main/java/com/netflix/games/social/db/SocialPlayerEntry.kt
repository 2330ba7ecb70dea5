/*
 * Holds one Room row per social player as seen from one profile. The composite key of profileUcid
 * and ucid lets the same player appear under several profiles. fuseDbAndServerData builds the row
 * to store from a server response and the existing row, if any, but takes the notification state
 * as an argument instead of deriving it. scrubToDefault clears relationship, notification,
 * presence and evidence data while keeping identity.
 */
package com.netflix.games.social.db

import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialPlayerResponse

/**
 * Internal DB representation of a [SocialPlayer].
 */
@Entity(tableName = "social_player_table", primaryKeys = ["profileUcid", "ucid"])
data class SocialPlayerEntry(
    val profileUcid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val notificationState: SocialNotificationState,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val playerBlockedTimestamp: Long?,
    val socialEvidences: List<SocialEvidence> = emptyList()
) {
    /**
     * Keeps the keys, handle, avatarUrl and playerBlockedTimestamp, so the row still identifies
     * the player after the reset.
     */
    fun scrubToDefault(): SocialPlayerEntry = copy(
        relationship = SocialRelationship.NONE,
        notificationState = SocialNotificationState.NONE,
        presence = PresenceStatus.OFFLINE,
        presenceLatestTimestamp = null,
        presenceAppTitle = null,
        presenceAppId = null,
        socialEvidences = emptyList()
    )

    companion object {
        // newNotificationState is stored exactly as given; this function applies no transition
        // rules of its own.
        fun fuseDbAndServerData(
            serverEntry: SocialPlayerResponse,
            currentDbEntry: SocialPlayerEntry?,
            newNotificationState: SocialNotificationState
        ): SocialPlayerEntry = if (currentDbEntry != null) {
            // Keys stay those of the stored row; the response's currentProfileUcid and ucid are
            // not read here. Server values replace the others even when null, so a null handle
            // clears the stored one, and toSocialPlayers then drops the player.
            currentDbEntry.copy(
                handle = serverEntry.handle,
                avatarUrl = serverEntry.avatarUrl,
                relationship = serverEntry.socialRelationship,
                notificationState = newNotificationState,
                presence = serverEntry.presence,
                presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                presenceAppTitle = serverEntry.presenceAppTitle,
                presenceAppId = serverEntry.presenceAppId,
                playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
                // Keep the db's socialEvidences unless the server sent new ones
                socialEvidences = serverEntry.socialEvidences.ifEmpty { currentDbEntry.socialEvidences }
            )
        } else {
            // A new row takes its keys from the response, and its socialEvidences may be an empty
            // list.
            SocialPlayerEntry(
                profileUcid = serverEntry.currentProfileUcid,
                ucid = serverEntry.ucid,
                handle = serverEntry.handle,
                avatarUrl = serverEntry.avatarUrl,
                relationship = serverEntry.socialRelationship,
                notificationState = newNotificationState,
                presence = serverEntry.presence,
                presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                presenceAppTitle = serverEntry.presenceAppTitle,
                presenceAppId = serverEntry.presenceAppId,
                playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
                socialEvidences = serverEntry.socialEvidences
            )
        }
    }
}
