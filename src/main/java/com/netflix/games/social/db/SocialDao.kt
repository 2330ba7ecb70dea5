/*
 * Room DAO over social_player_table, with every query scoped by profileUcid. Suspend reads return
 * rows, and the Flow variants re-emit whenever Room sees the table change; the SocialPlayer flows
 * pass each emission through a collector. Every write that can change a relationship or presence
 * goes through store, which writes with REPLACE and then compares the old and new rows to call the
 * handler. Notifications are rows whose notificationState is one of a pair of NOTIFY or NOTIFIED
 * states.
 */
package com.netflix.games.social.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.notifications.NotificationType
import com.netflix.games.social.notifications.SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The social player rows of each current player (profileUcid). Server lists and pushes are merged
 * here, and the game's [SocialEventHandler] hears of each friend or block that they add or remove
 * and of each friend's presence change.
 */
@Dao
abstract class SocialDao {

    /**
     * In SQL, a comparison with NULL is never true, so a null profileUcid matches no rows and
     * returns an empty list.
     */
    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid")
    abstract suspend fun getAllEntries(profileUcid: ProfileUcid?): List<SocialPlayerEntry>

    /**
     * Null when no row matches, including when either argument is null.
     */
    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND ucid = :ucid")
    abstract suspend fun getEntry(profileUcid: ProfileUcid?, ucid: Ucid?): SocialPlayerEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEntry(entry: SocialPlayerEntry)

    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND relationship = :relationship")
    abstract suspend fun getEntries(profileUcid: ProfileUcid?, relationship: SocialRelationship): List<SocialPlayerEntry>

    /**
     * Re-emits the full filtered list each time Room invalidates social_player_table.
     */
    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND relationship = :relationship")
    abstract fun getEntriesFlow(profileUcid: ProfileUcid, relationship: SocialRelationship): Flow<List<SocialPlayerEntry>>

    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND handle = :handle")
    abstract fun getEntryByHandleFlow(profileUcid: ProfileUcid, handle: Handle): Flow<SocialPlayerEntry?>

    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND ucid = :ucid")
    abstract fun getEntryFlow(profileUcid: ProfileUcid, ucid: Ucid): Flow<SocialPlayerEntry?>

    /**
     * A row matches when its state is either of the two given states.
     */
    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND notificationState IN (:first, :second)")
    abstract suspend fun getEntriesInStates(
        profileUcid: ProfileUcid?,
        first: SocialNotificationState,
        second: SocialNotificationState
    ): List<SocialPlayerEntry>

    @Query("SELECT * FROM social_player_table WHERE profileUcid = :profileUcid AND notificationState IN (:first, :second)")
    abstract fun getEntriesInStatesFlow(
        profileUcid: ProfileUcid,
        first: SocialNotificationState,
        second: SocialNotificationState
    ): Flow<List<SocialPlayerEntry>>

    /**
     * Each list Room emits is passed to SocialPlayersCollector, which is given this flow's
     * collector to emit into.
     */
    fun getSocialPlayersFlow(profileUcid: ProfileUcid, relationship: SocialRelationship): Flow<List<SocialPlayer>> =
        flow { getEntriesFlow(profileUcid, relationship).collect(SocialPlayersCollector(this)) }

    fun getSocialPlayerByHandleFlow(profileUcid: ProfileUcid, handle: Handle): Flow<SocialPlayer?> =
        flow { getEntryByHandleFlow(profileUcid, handle).collect(SocialPlayerByHandleCollector(this)) }

    fun getSocialPlayerFlow(profileUcid: ProfileUcid, ucid: Ucid): Flow<SocialPlayer?> =
        flow { getEntryFlow(profileUcid, ucid).collect(SocialPlayerCollector(this)) }

    /** Players whose invite or accepted invite is still to be shown. */
    suspend fun getNotifications(profileUcid: ProfileUcid): List<SocialNotification> =
        getEntriesInStates(
            profileUcid,
            SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
            SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        ).toNotifications()

    /**
     * Same pair of states as getNotifications, but the rows are converted again on every emission.
     */
    fun getNotificationsFlow(profileUcid: ProfileUcid): Flow<List<SocialNotification>> =
        getEntriesInStatesFlow(
            profileUcid,
            SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
            SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        ).map { it.toNotifications() }

    /** Shown notifications that the server has not been told of yet. */
    suspend fun getUnacknowledgedNotifications(profileUcid: ProfileUcid?): List<SocialPlayerEntry> =
        getEntriesInStates(
            profileUcid,
            SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
            SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
        )

    @Suppress("UNUSED_PARAMETER")
    suspend fun onNotified(
        profileUcid: ProfileUcid?,
        notifications: List<SocialNotification>,
        handler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int?
    ) {
        // A notification with no stored row is skipped. Otherwise the row's state is advanced by
        // onNotified for that notification's type and written with insertEntry directly, so no
        // handler call is made.
        notifications.forEach { notification ->
            getEntry(profileUcid, notification.socialPlayer.id)?.let { entry ->
                insertEntry(entry.copy(notificationState = entry.notificationState.onNotified(notification.notificationType)))
            }
        }
    }

    /**
     * Stores the server's list of [serverListType] players: each listed player is merged into its
     * row, and a stored player of that relationship whom the list no longer holds drops back to
     * NONE.
     */
    suspend fun insertServerList(
        profileUcid: ProfileUcid?,
        players: List<SocialPlayerResponse>,
        handler: SocialEventHandler,
        serverListType: SocialRelationship,
        currentGameIdProvider: suspend () -> Int?
    ) {
        // A set, so checking whether a stored row is still listed does not rescan the response.
        val listed = players.map { it.ucid }.toSet()
        // Removals run before merges. For example, with stored CONNECTED rows A and B and a list
        // holding B and C, A is rewritten with scrubToDefault() through store (which calls
        // onFriendRemoved if A is no longer CONNECTED), and then B and C are merged.
        getEntries(profileUcid, serverListType).filter { it.ucid !in listed }.forEach { gone ->
            store(gone, gone.scrubToDefault(), handler, currentGameIdProvider)
        }
        players.forEach { insertServerEntry(it, handler, currentGameIdProvider) }
    }

    suspend fun insertServerEntry(
        player: SocialPlayerResponse,
        handler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int?
    ) {
        // Null for a player not yet stored. store then sees no previous relationship, so a
        // CONNECTED response calls onFriendAdded.
        val existing = getEntry(player.currentProfileUcid, player.ucid)
        // The notification state is derived from both the stored row and the response before the
        // two are fused.
        val state = SocialNotificationState.onServerEntry(existing, player)
        store(existing, SocialPlayerEntry.fuseDbAndServerData(player, existing, state), handler, currentGameIdProvider)
    }

    suspend fun updateOnNrtsRelationshipEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        newRelationship: SocialRelationship,
        handler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int?
    ): SocialPlayerEntry? {
        // An unknown player returns null, and nothing is written or reported.
        val entry = getEntry(profileUcid, ucid) ?: return null
        // Order matters: a move from OUTGOING_INVITE to CONNECTED gets
        // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED before the general CONNECTED branch keeps the old
        // state. Any other relationship, such as BLOCKED, clears the state to NONE.
        val state = when {
            newRelationship == SocialRelationship.INCOMING_INVITE ->
                SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
            newRelationship == SocialRelationship.CONNECTED && entry.relationship == SocialRelationship.OUTGOING_INVITE ->
                SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
            newRelationship == SocialRelationship.CONNECTED -> entry.notificationState
            else -> SocialNotificationState.NONE
        }
        val updated = entry.copy(relationship = newRelationship, notificationState = state)
        store(entry, updated, handler, currentGameIdProvider)
        return updated
    }

    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?,
        handler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int?
    ): SocialPlayerEntry? {
        val entry = getEntry(profileUcid, ucid) ?: return null
        // The relationship is unchanged, so store can only report a presence update, and only for
        // a friend.
        val updated = entry.copy(presence = presenceStatus, presenceLatestTimestamp = updatedAt, presenceAppId = gameId)
        store(entry, updated, handler, currentGameIdProvider)
        return updated
    }

    /** Writes [updated] over [existing] and tells the handler what changed for the game. */
    private suspend fun store(
        existing: SocialPlayerEntry?,
        updated: SocialPlayerEntry,
        handler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int?
    ) {
        // The row is written before any handler call, so a handler that reads the table sees the
        // new row.
        insertEntry(updated)
        // Null for a new row, which counts as neither connected nor blocked.
        val was = existing?.relationship
        val profile = Profile(updated.ucid, updated.handle)
        // Friend and block changes are checked separately. For example, a move from CONNECTED to
        // BLOCKED calls onFriendRemoved and then onBlockAdded.
        if (was != SocialRelationship.CONNECTED && updated.relationship == SocialRelationship.CONNECTED) {
            handler.onFriendAdded(profile)
        } else if (was == SocialRelationship.CONNECTED && updated.relationship != SocialRelationship.CONNECTED) {
            handler.onFriendRemoved(profile)
        }
        if (was != SocialRelationship.BLOCKED && updated.relationship == SocialRelationship.BLOCKED) {
            handler.onBlockAdded(profile)
        } else if (was == SocialRelationship.BLOCKED && updated.relationship != SocialRelationship.BLOCKED) {
            handler.onBlockRemoved(profile)
        }
        // Reported only for a player who is a friend both before and after, and only when the
        // presence or its app id changed.
        if (existing != null && was == SocialRelationship.CONNECTED && updated.relationship == SocialRelationship.CONNECTED &&
            (existing.presence != updated.presence || existing.presenceAppId != updated.presenceAppId)
        ) {
            // The current game is looked up only when a presence update is about to be sent.
            val gameId = currentGameIdProvider()
            // isPlayingSameGame is null when presenceAppId is null, and false when the current
            // game is unknown. For example, app 7 with current game 7 gives true, and app 7 with
            // no current game gives false.
            handler.onPresenceUpdated(
                PresenceInfo(updated.ucid, updated.presence, updated.presenceAppId?.let { gameId != null && it == gameId })
            )
        }
    }

    /**
     * Any state other than NOTIFY_ON_INCOMING_INVITE becomes OUTGOING_INVITE_ACCEPTED; both
     * callers pass only the two NOTIFY states.
     */
    private fun List<SocialPlayerEntry>.toNotifications(): List<SocialNotification> = map { entry ->
        val type = if (entry.notificationState == SocialNotificationState.NOTIFY_ON_INCOMING_INVITE) {
            NotificationType.INCOMING_INVITE
        } else {
            NotificationType.OUTGOING_INVITE_ACCEPTED
        }
        SocialNotification(entry.toSocialPlayer(), type)
    }
}
