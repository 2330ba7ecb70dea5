/*
 * Keeps social-player rows for each profile in an encrypted Room database, and exposes reads, live
 * flows and relationship changes over them. Every call goes through accessDatabase, which builds
 * the database once under a mutex and caches it in socialDatabase. Local actions such as block,
 * invite and reject derive a new SocialPlayerEntry from the current one and write it back with
 * insertEntry. Server lists and real-time events go to the DAO together with socialEventHandler
 * and currentGameIdProvider. The flow getters are not suspending because the database is opened
 * only when a flow is collected.
 */
package com.netflix.games.social.db

import android.content.Context

import androidx.room.Room

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialPlayerResponse as ServerSocialPlayer
import com.netflix.games.social.notifications.SocialNotification
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as DatabaseSecurity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> Int? = { null }
) : SocialDatabaseEventsApi, SocialDbServiceApi {

    // Null until the first accessDatabase call; it is read and assigned only while the mutex is
    // held.
    private var socialDatabase: SocialDatabase? = null

    private val _databaseName = "social_db"
    private val _dbEncryptionKeyName = "social_db_encryption_key"
    // Created when the manager is constructed; it both reports whether the key exists and
    // configures the Room builder, so the key check and the open use the same key name.
    private val databaseSecurity: DatabaseSecurity = DatabaseSecurity(context, _dbEncryptionKeyName)

    // Without this lock, two coroutines opening the database for the first time could each build
    // an instance; with it, the second caller finds the cached one.
    private val mutex = Mutex()

    // Lazily opens the database on the IO dispatcher; the mutex guards the cached instance
    private suspend fun accessDatabase(): SocialDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            // If the key is missing, the existing database can't be read: delete it so it gets rebuilt.
            if (socialDatabase == null && !databaseSecurity.hasKey()) {
                Log.w(TAG, "Database key not found. Clear social player database.")
                context.deleteDatabase(_databaseName)
            }

            // Returns the cached instance if there is one; otherwise it builds a new one and
            // stores it before leaving the lock.
            socialDatabase ?: createDatabase(context)
                .also { socialDatabase = it }
        }
    }

    private fun createDatabase(context: Context): SocialDatabase {
        val builder = Room.databaseBuilder(context, SocialDatabase::class.java, _databaseName)
        // With destructive fallback, Room drops and recreates the tables when the schema version
        // changes and no migration is given, so stored rows are lost rather than the open failing.
        return databaseSecurity.configure(builder)
            .fallbackToDestructiveMigration()
            .build()
    }

    fun resetDatabase() {
        // runBlocking holds the calling thread until the database is opened, if needed, and every
        // table is cleared.
        runBlocking {
            accessDatabase().clearAllTables()
        }
    }

    fun close() {
        // Because this goes through accessDatabase, a database that was never opened is opened
        // first and then closed.
        runBlocking {
            accessDatabase().close()
        }
    }

    suspend fun printDbForLog(profileUcid: ProfileUcid?, source: String? = null) {
        // A null profile logs nothing.
        profileUcid ?: return
        val entries = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
        Log.d(TAG, "------------------------------------------------")
        Log.d(TAG, "CurrentProfile: ${profileUcid}, entries.size = ${entries.size}, source = $source")
        entries.forEach {
            Log.d(TAG,"${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState}  <--  ${it.profileUcid} ")
        }
    }

    suspend fun blockPlayer(
        entry: SocialPlayerEntry
    ) {
        // Every field except relationship comes from scrubToDefault's result.
        val newEntry = entry.scrubToDefault().copy(relationship = SocialRelationship.BLOCKED)
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun unblockPlayer(
        entry: SocialPlayerEntry
    ) {
        // Scrub back to defaults *and* remove relationship
        val newEntry = entry.scrubToDefault().copy(relationship = SocialRelationship.NONE)
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun invitePlayer(
        entry: SocialPlayerEntry
    ) {
        // Unlike block, copy keeps every other field as it is; the new relationship depends on the
        // current one through onRelationshipEvent.
        val newEntry = entry.copy(
            relationship = onRelationshipEvent(entry.relationship, SocialRelationship.OUTGOING_INVITE)
        )
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) {
        val newEntry = entry.copy(
            relationship = onRelationshipEvent(entry.relationship, SocialRelationship.CONNECTED)
        )
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun rejectPlayerInvite(
        entry: SocialPlayerEntry
    ) {
        val newRelationship = onRejectInvite(entry.relationship)
        // The notification state is derived from the new relationship, so the relationship must be
        // computed first.
        val newNotificationState = onRejectInvite(entry.notificationState, newRelationship)
        val newEntry = entry.scrubToDefault().copy(
            relationship = newRelationship,
            notificationState = newNotificationState
        )
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun removeFriendship(
        entry: SocialPlayerEntry
    ) {
        val newEntry = entry.scrubToDefault().copy(
            relationship = onRelationshipEvent(entry.relationship, SocialRelationship.NONE)
        )
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    suspend fun reportPlayer(
        entry: SocialPlayerEntry
    ) {
        // Builds the same entry as removeFriendship.
        val newEntry = entry.scrubToDefault().copy(
            relationship = onRelationshipEvent(entry.relationship, SocialRelationship.NONE)
        )
        accessDatabase().socialPlayerDao().insertEntry(newEntry)
    }

    override suspend fun getAllEntries(profileUcid: ProfileUcid?): List<SocialPlayerEntry> {
        return accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
    }

    override suspend fun printDb(currentProfile: UserProfile?) {
        accessDatabase().socialPlayerDao().printAll(currentProfile)
    }

    private fun getDaoFlow(): Flow<SocialDao> {
        // The flow is cold, so accessDatabase runs each time it is collected and not when
        // getDaoFlow is called.
        return flow {
            val dao = accessDatabase().socialPlayerDao()
            emit(dao)
        }
    }

    // getDaoFlow emits exactly one DAO, so the result is that DAO's flow, collected once the
    // database is open.
    fun getSocialPlayersFlow(profileUcid: ProfileUcid, socialRelationship: SocialRelationship) =
        getDaoFlow().flatMapConcat { dao ->
            dao.getSocialPlayersFlow(profileUcid, socialRelationship)
        }

    fun getSocialPlayerByHandleFlow(profileUcid: ProfileUcid, handle: Handle) =
        getDaoFlow().flatMapConcat { dao ->
            dao.getSocialPlayerByHandleFlow(profileUcid, handle)
        }

    fun getSocialPlayerFlow(profileUcid: ProfileUcid, playerUcid: Ucid) =
        getDaoFlow().flatMapConcat { dao ->
            dao.getSocialPlayerFlow(profileUcid, playerUcid)
        }

    suspend fun insertServerList(
        profileUcid: ProfileUcid?,
        friends: List<ServerSocialPlayer>,
        serverListType: SocialRelationship
    ) {
        // profileUcid may be null; it is passed to the DAO unchecked.
        accessDatabase().socialPlayerDao()
            .insertServerList(profileUcid, friends, socialEventHandler, serverListType,
                currentGameIdProvider)
    }

    suspend fun insertServerEntry(player: ServerSocialPlayer) {
        accessDatabase().socialPlayerDao()
            .insertServerEntry(player, socialEventHandler, currentGameIdProvider)
    }

    suspend fun updateEntry(player: SocialPlayerEntry) {
        accessDatabase().socialPlayerDao().insertEntry(player)
    }

    override suspend fun getSocialPlayerEntry(
        profileUcid: ProfileUcid?,
        ucid: Ucid?
    ): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao().getEntry(profileUcid, ucid)
    }

    suspend fun getNotifications(profileUcid: ProfileUcid): List<SocialNotification> {
        // Logs every row of the profile before each read, at debug level.
        printDbForLog(profileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(profileUcid)
    }

    fun getNotificationsFlow(profileUcid: ProfileUcid) =
        getDaoFlow().flatMapConcat { dao ->
            dao.getNotificationsFlow(profileUcid)
        }

    suspend fun setNotified(profileUcid: ProfileUcid?, socialNotifications: List<SocialNotification>) {
        // Only the count and the first item are logged; with an empty list, firstOrNull makes both
        // fields print as null.
        Log.d(TAG, "onNotified " + socialNotifications.size + ", " + socialNotifications.firstOrNull()?.notificationType + ":" + socialNotifications.firstOrNull()?.socialPlayer)
        accessDatabase().socialPlayerDao()
            .onNotified(profileUcid, socialNotifications, socialEventHandler, currentGameIdProvider)
    }

    suspend fun getUnacknowledgedNotifications(profileUcid: ProfileUcid?): List<SocialPlayerEntry> {
        return accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(profileUcid)
    }

    override suspend fun updateOnNrtsRelationEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        newRelationship: SocialRelationship
    ): SocialPlayerEntry? {
        // Returns the DAO's resulting entry, which may be null.
        return accessDatabase().socialPlayerDao()
            .updateOnNrtsRelationshipEvent(profileUcid, ucid, newRelationship, socialEventHandler, currentGameIdProvider)
    }

    override suspend fun updateOnNrtsPresenceEvent(
        profileUcid: ProfileUcid?,
        ucid: Ucid,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?
    ): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao()
            .updateOnNrtsPresenceEvent(profileUcid, ucid, presenceStatus, updatedAt,
                gameId, socialEventHandler, currentGameIdProvider)
    }

    companion object {
        /**
         * Shared with the SocialDao extension below so both log under one tag.
         */
        const val TAG = "nf_socialDbManager"
    }
}

/** Logs the current profile's rows, as printDbForLog does. */
private suspend fun SocialDao.printAll(currentProfile: UserProfile?) {
    // Returns without logging if either the profile or its ucid is null; after that,
    // currentProfile is known to be non-null.
    val entries = getAllEntries(currentProfile?.ucid ?: return)
    Log.d(SocialDatabaseManager.TAG, "CurrentProfile: ${currentProfile.ucid}, entries.size = ${entries.size}")
    entries.forEach {
        Log.d(SocialDatabaseManager.TAG, "${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState}  <--  ${it.profileUcid} ")
    }
}
