/*
 * Runs cloud-save operations for slots (write, read, delete, list ids and conflict resolution) and
 * hands each result to a caller's callback on the main thread through SdkRuntime.runOnMain. Each
 * operation method builds an operation object from the attached userAgent, a database, the store
 * and gamesClient, then runs it. Any exception is turned into an error result whose code comes
 * from failureReason, recorded in the store and logged. attach must run before any operation,
 * because userAgent is lateinit. attach also registers a network listener that syncs pending
 * events at most once per timeoutMs window.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeSource
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils as DebugUtil
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as FailureReason
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveStore
import com.netflix.games.connectivity.NetworkMonitor as GamesClient
import kotlinx.coroutines.CoroutineScope
import com.netflix.nfgsdk.internal.cloudsave.operation.ConflictResolver
import com.netflix.nfgsdk.internal.cloudsave.operation.DeleteSlotOperation as SlotDeleter
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationReadSlot as SlotReader
import com.netflix.nfgsdk.internal.cloudsave.operation.SaveSlotOperation as SlotWriter
import com.netflix.nfgsdk.internal.cloudsave.operations.GetIdsOperation as SlotIdsFetcher
import com.netflix.nfgsdk.internal.cloudsave.sync.SyncPendingSlots as PendingEventSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Runs cloud save operations and reports their results to the given callbacks
 */
class BlobClient internal constructor(
    private val store: CloudSaveStore,
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val gamesClient: GamesClient
) : CoroutineScope {

    // minimum time between pending event syncs triggered by the network becoming available
    private val timeoutMs: Int = 20 * 1000
    /**
     * Set only by attach. Reading it earlier throws UninitializedPropertyAccessException, and
     * every operation reads it.
     */
    lateinit var userAgent: UserAgent
        private set

    /**
     * Only the network sync reads this field. The operation methods take their own slotDatabase
     * parameter, which shadows it.
     */
    lateinit var slotDatabase: SlotDatabase
        private set

    /**
     * Stays null until the first attach. After that it is never cleared, so later attach calls
     * swap userAgent and slotDatabase but never register a second listener.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Start of the current throttle window for network-triggered syncs, in milliseconds from
     * TimeSource.
     */
    private var lastSyncTime: Long = 0

    private val signedOutMessage = "user signed out"

    /**
     * Starts the throttle window at construction, so a network callback fires no sync within
     * timeoutMs of this moment.
     */
    init {
        lastSyncTime = TimeSource.currentTimeMillis()
    }

    /**
     * Sets the [userAgent] and [slotDatabase] and registers a network listener that syncs pending events.
     */
    fun attach(userAgent: UserAgent, slotDatabase: SlotDatabase) {
        this.userAgent = userAgent
        this.slotDatabase = slotDatabase

        // Inside the callback, userAgent is the parameter of the attach call that registered it,
        // while the database is read from the field when each sync starts.
        if (networkCallback == null) {
            Log.d(TAG, "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}")
            // Restarts the throttle window at registration. Without this, a network becoming
            // available soon after attach would trigger an immediate sync.
            lastSyncTime = TimeSource.currentTimeMillis()

            val callback = object: ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // While gamesClient is not ready the event is ignored and lastSyncTime is left
                    // unchanged.
                    if (!gamesClient.isReady) return
                    val currentTime = TimeSource.currentTimeMillis()
                    val elapsedTime = currentTime - lastSyncTime
                    val profileGuid = userAgent.currentProfileGuid
                    // The comparison is strict. With lastSyncTime 1,000,000, an event at 1,015,000
                    // gives 15,000 and is skipped; one at 1,025,000 gives 25,000, above 20,000,
                    // and syncs. A signed-out user (null guid) never syncs.
                    if (profileGuid != null && elapsedTime > timeoutMs) {
                        // The sync runs on a new IO scope with its own Job, so cancelling this
                        // client's coroutineContext does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch {
                            Log.d(
                                TAG, "network onAvailable:  sync pending events elapsedTime: $elapsedTime " +
                                        "($timeoutMs)"
                            )
                            PendingEventSync(
                                profileGuid,
                                userAgent,
                                this@BlobClient.slotDatabase,
                                store,
                                gamesClient,
                            ).sync()
                        }
                        // Set as soon as the sync is launched, not when it finishes, so the next
                        // window counts from the launch.
                        lastSyncTime = currentTime
                    }
                }
            }.also { networkCallback = it }

            // Matches networks that have internet capability and use either the Wi-Fi or the
            // cellular transport.
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            // If the service is null nothing is registered, yet networkCallback is already set, so
            // later attach calls do not try again.
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }
    }

    /**
     * Writes [slot] and reports the result to [callback]
     */
    suspend fun saveSlot(
        slot: Slot,
        forceUpdateFlag: Boolean,
        slotDatabase: SlotDatabase,
        callback: Callback<WritePlayerBlobResult>
    ) {
        // A slot without a user guid falls back to SdkRuntime.defaultGuid. The same guid goes to
        // the writer and to the failure record.
        val writeUserGuid = slot.userGuid() ?: SdkRuntime.defaultGuid
        val result = try {
            // A null blob name makes the !! throw inside the try. It is then reported like any
            // other failure.
            val write = SlotWriter(
                slot.profileGuid(),
                slot.slotId(),
                writeUserGuid,
                userAgent,
                slotDatabase,
                slot.blobName()!!,
                store,
                forceUpdateFlag,
                gamesClient,
            )
            write.write()
        } catch (e: Exception) {
            // The reason is chosen after the failure. If the current profile changed while the
            // write ran, the error reads as a player switch, not as an internal failure.
            val failureReason = failureReason(slot.profileGuid())
            store.recordWrite(
                userGuid = writeUserGuid,
                type = CloudSaveWriteType.saveSlot,
                slotId = slot.slotId(),
                mutation = null,
                reason = failureReason,
                perf = null,
                error = null
            )
            logError("saveSlot(\"${slot.slotId()}\") threw an exception", failureReason, e)
            NetflixResult.withError(failureReason.code)
        }
        // The callback runs once on the main thread, whether the write returned normally or threw.
        SdkRuntime.runOnMain {
            callback.onResult(result)
        }
    }

    /**
     * Schedules an operation to resolve a conflict on a slot with the selected [resolution]
     */
    fun resolveConflict(
        userGuid: String,
        profileGuid: String,
        slotId: String,
        resolution: ConflictResolution,
        slotDatabase: SlotDatabase,
        callback: Callback<Unit>
    ) {
        // Launched on this client's coroutineContext, so the call returns at once and the result
        // arrives later through the callback.
        launch {
            val result = try {
                // The user guid is passed as requestId and the profile guid as playerId.
                val conflictResolver = ConflictResolver(
                    requestId = userGuid,
                    playerId = profileGuid,
                    slotId = slotId,
                    userAgent = userAgent,
                    slotDao = slotDatabase,
                    resolution = resolution,
                    cloudSaveApi = store,
                    syncConfig = gamesClient,
                )
                conflictResolver.resolve()
            } catch (e: Exception) {
                val failureReason = failureReason(profileGuid)
                logError("resolveConflict(\"$slotId\") threw an exception", failureReason, e)
                // The failure record carries the chosen resolution as its mutation, so the report
                // shows which side the player picked.
                store.recordConflict(
                    userGuid = userGuid,
                    mutation = resolution,
                    slotId = slotId,
                    perf = null,
                    reason = failureReason,
                    error = null,
                    blobMetdata = null,
                )
                NetflixResult.withError(failureReason.code)
            }
            SdkRuntime.runOnMain {
                callback.onResult(result)
            }
        }
    }

    /**
     * Schedules an operation to return all slot ids on this profile
     */
    fun fetchSlotIds(
        profileGuid: String,
        userGuid: String,
        slotDatabase: SlotDatabase,
        callback: Callback<List<String>>
    ) {
        // Runs asynchronously like resolveConflict. The list, or an error, is delivered on the
        // main thread.
        launch {
            val result = try {
                val slotIdsFetcher =
                    SlotIdsFetcher(profileGuid, userAgent, slotDatabase, store, userGuid, gamesClient)
                slotIdsFetcher.fetch()
            } catch (e: Exception) {
                val failureReason = failureReason(profileGuid)
                logError("getSlotIds() threw an exception", failureReason, e)
                // slotId is null because the listing covers every slot of the profile.
                store.recordRead(
                    userGuid = userGuid,
                    type = CloudSaveReadType.getIds,
                    slotId = null,
                    mutation = null,
                    reason = failureReason,
                    perf = null,
                    error = null
                )
                NetflixResult.withError(failureReason.code)
            }
            SdkRuntime.runOnMain {
                callback.onResult(result)
            }
        }
    }

    /**
     * Deletes [slot] and reports the result to [callback]
     */
    suspend fun deleteSlot(
        slot: Slot,
        slotDatabase: SlotDatabase,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        // Uses the same default-guid fallback as saveSlot, for the deleter and for the failure
        // record alike.
        val deleteUserGuid = slot.userGuid() ?: SdkRuntime.defaultGuid
        val result = try {
            // Deletes through this path are never forced.
            val forceDelete = false
            val slotDeleter = SlotDeleter(
                slot.profileGuid(),
                slot.slotId(),
                userAgent,
                slotDatabase,
                store,
                deleteUserGuid,
                forceDelete,
                gamesClient
            )
            // The deleter returns a wrapper object, and only its result property goes to the
            // callback.
            slotDeleter.delete().result
        } catch (e: Exception) {
            val failureReason = failureReason(slot.profileGuid())
            logError("deleteSlot(\"${slot.slotId()}\") threw an exception", failureReason, e)
            store.recordWrite(
                userGuid = deleteUserGuid,
                type = CloudSaveWriteType.deleteSlot,
                slotId = slot.slotId(),
                mutation = null,
                reason = failureReason,
                perf = null,
                error = null
            )
            NetflixResult.withError(failureReason.code)
        }
        SdkRuntime.runOnMain {
            callback.onResult(result)
        }
    }

    /**
     * Reads a slot and reports the result to [callback].
     */
    suspend fun readSlot(
        profileGuid: String,
        slotName: String,
        blobName: String,
        slotDatabase: SlotDatabase,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        // Unlike write and delete, the reader is given no user guid.
        val result = try {
            val slotReader = SlotReader(profileGuid, slotName, userAgent, slotDatabase, store, blobName, gamesClient)
            slotReader.read()
        } catch (e: Exception) {
            val failureReason = failureReason(profileGuid)
            logError("readSlot(\"$slotName\") threw an exception", failureReason, e)
            store.recordRead(
                userGuid = blobName,
                type = CloudSaveReadType.readId,
                slotId = slotName,
                mutation = null,
                reason = failureReason,
                perf = null,
                error = null
            )
            NetflixResult.withError(failureReason.code)
        }
        SdkRuntime.runOnMain {
            callback.onResult(result)
        }
    }

    /**
     * Logs a failed operation and reports it to the store. Debug builds also print the stack
     * trace.
     */
    private fun logError(
        message: String,
        reason: FailureReason,
        throwable: Throwable
    ) {
        // skip reporting cancellations caused by user sign-out
        if (throwable is CancellationException && throwable.message == signedOutMessage) return
        // Only cancellations whose message exactly matches signedOutMessage are dropped silently.
        // Any other cancellation is logged and reported.
        Log.e(TAG, "$message: $throwable")
        if (DebugUtil.isDebugBuild()) {
            throwable.printStackTrace()
        }
        store.reportError(reason, throwable, null)
    }

    /**
     * Compares the operation's profile with the one signed in now. Slot "A" with current "B", or
     * with a signed-out user (null), gives INTERRUPTED_BY_PLAYER_SWITCH. Equal guids give
     * INTERNAL.
     */
    private fun failureReason(profileGuid: String?): FailureReason =
        if (profileGuid != userAgent.currentProfileGuid) {
            FailureReason.INTERRUPTED_BY_PLAYER_SWITCH
        } else {
            FailureReason.INTERNAL
        }

    companion object {
        private const val TAG = "nf_cloudsave_operationmanager"
    }
}
