/*
 * Exercises the BlobStoreApi end to end. Each test starts the SDK and signs the member in on a
 * worker thread. It then calls the API and checks both the callback result and the slot data that
 * GameHost.server keeps for ACCT-MEMBER-1. Every API call goes through await, which hands the
 * callback a setter and idles until it fires, so a call that never answers fails with "no answer".
 * Slots travel as Base64 text, which blob and base64 build. Some tests also switch the network off
 * through the connectivity shadow to keep saves on the device, restart the app, or shift the clock
 * so queued work goes out.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.netflix.games.AppHolder
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.TimeSource
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueOperation
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseProvider
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Base64
import kotlin.concurrent.thread

/**
 * Cloud save's jobs, from the game's BlobStoreApi against the stand-in's slots of the signed-in
 * player (ACCT-MEMBER-1 of the stand-in's accounts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class CloudSaveJobsTest {
    private val app = GameHost.app
    /**
     * The account id doubles as the profile guid that the sign-in must end on, as signIn asserts.
     */
    private val player = "ACCT-MEMBER-1"

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun aWrittenSlotIsKeptByTheServerAndReadBack() {
        val store = signedInBlobStore()

        // A write with no conflict returns data whose conflict is null, and the server then holds
        // the Base64 text of the blob.
        assertNull(await<WritePlayerBlobResult> { store.writePlayerBlob("slot-w", blob("level 3"), it) }.data!!.conflict)
        assertEquals(base64("level 3"), GameHost.server.cloudSave().data(player, "slot-w"))

        val read = await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-w", it) }.data!!
        // The container's blob is the decoded bytes, so it reads back as the plain text that was
        // written.
        assertEquals("level 3", String(read.container.blob!!))
        assertNull(read.conflict)
    }

    @Test
    fun anEmptyBlobIsRefusedAndASlotNoOneSavedIsNotFoundYetDeletedAsDone() {
        val store = signedInBlobStore()

        // An empty Base64 string is refused with error -1005, and the next line checks that
        // nothing reached the server.
        assertEquals(-1005, await<WritePlayerBlobResult> { store.writePlayerBlob("slot-e", Base64BlobContainer(null, ""), it) }.error!!.code)
        assertNull(GameHost.server.cloudSave().data(player, "slot-e"))
        // A slot that was never written reads as error -1001, the same code the cleared cache
        // gives in theClearCacheCommandDropsTheSlotsKeptOnTheDevice.
        assertEquals(-1001, await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-e", it) }.error!!.code)
        // the server has no such slot: the delete counts as done
        assertNull(await<DeletePlayerBlobResult> { store.deletePlayerBlob("slot-e", it) }.error)
    }

    @Test
    fun withNoPlayerSignedInNothingIsSavedOrListed() {
        // There is no signIn here, so the SDK starts with nobody signed in.
        val store = GameHost.startSdk().getBlobStoreApi()

        // Writing and listing both fail with -3 when no player is signed in.
        assertEquals(-3, await<WritePlayerBlobResult> { store.writePlayerBlob("slot-n", blob("nobody"), it) }.error!!.code)
        assertEquals(-3, await<List<String>> { store.getPlayerBlobs(it) }.error!!.code)
        assertNull(GameHost.server.cloudSave().data(player, "slot-n"))
    }

    @Test
    fun theListIsTheServersSlotsAndADeletedSlotLeavesIt() {
        val store = signedInBlobStore()
        GameHost.server.cloudSave().put(player, "slot-a", base64("from another device"))
        GameHost.server.cloudSave().put(player, "slot-b", base64("from another device"))
        // the stand-in keeps the slots of the test run's other tests too
        assertTrue(await<List<String>> { store.getPlayerBlobs(it) }.data!!.containsAll(listOf("slot-a", "slot-b")))

        // the delete names the snapshot the device last read, as the server asks
        await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-a", it) }
        // A null conflict means the server accepted the delete.
        assertNull(await<DeletePlayerBlobResult> { store.deletePlayerBlob("slot-a", it) }.data!!.conflict)

        assertNull(GameHost.server.cloudSave().data(player, "slot-a"))
        val ids = await<List<String>> { store.getPlayerBlobs(it) }.data!!
        // Only slot-a leaves the list. slot-b was never touched, so it stays.
        assertTrue("slot-b" in ids && "slot-a" !in ids)
    }

    @Test
    fun aWriteOverAnotherDevicesSaveIsAConflictThatKeepLocalResolves() {
        val store = signedInBlobStore()
        GameHost.server.cloudSave().put(player, "slot-c", base64("other device"))

        // slot-c was put on the server without this device reading it, so the write returns a
        // conflict holding both sides instead of overwriting.
        val conflict = await<WritePlayerBlobResult> { store.writePlayerBlob("slot-c", blob("this device"), it) }.data!!.conflict!!
        assertEquals("this device", String(conflict.local.blob!!))
        assertEquals("other device", String(conflict.remote.blob!!))
        // The conflicting write leaves the server's save as it was.
        assertEquals(base64("other device"), GameHost.server.cloudSave().data(player, "slot-c"))

        // KEEP_LOCAL sends the local side of the pending conflict to the server, and a later read
        // shows that no conflict is left.
        assertNull(await<Unit> { store.resolveConflict("slot-c", ConflictResolution.KEEP_LOCAL, it) }.error)
        assertEquals(base64("this device"), GameHost.server.cloudSave().data(player, "slot-c"))
        assertNull(await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-c", it) }.data!!.conflict)
    }

    @Test
    fun aDeleteOfASlotAnotherDeviceSavedSinceIsAConflict() {
        val store = signedInBlobStore()
        // This device's write comes first and succeeds. The server's save is then replaced, so the
        // snapshot this device last knew is out of date when it deletes.
        await<WritePlayerBlobResult> { store.writePlayerBlob("slot-d", blob("this device"), it) }
        GameHost.server.cloudSave().put(player, "slot-d", base64("other device"))

        val conflict = await<DeletePlayerBlobResult> { store.deletePlayerBlob("slot-d", it) }.data!!.conflict!!
        assertNull(conflict.local.blob) // the local side is the delete
        assertEquals("other device", String(conflict.remote.blob!!))
        assertEquals(base64("other device"), GameHost.server.cloudSave().data(player, "slot-d"))
    }

    @Test
    fun keepRemoteDropsTheLocalCopyAndLeavesTheServersSave() {
        val store = signedInBlobStore()
        GameHost.server.cloudSave().put(player, "slot-r", base64("other device"))
        // The write's result is not checked, because it conflicts with the server's save and
        // resolveConflict settles that next.
        await<WritePlayerBlobResult> { store.writePlayerBlob("slot-r", blob("this device"), it) }

        // KEEP_REMOTE leaves the server's data in place and replaces the device's copy, so the
        // next read returns the other device's text with no conflict.
        assertNull(await<Unit> { store.resolveConflict("slot-r", ConflictResolution.KEEP_REMOTE, it) }.error)

        assertEquals(base64("other device"), GameHost.server.cloudSave().data(player, "slot-r"))
        val read = await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-r", it) }.data!!
        assertEquals("other device", String(read.container.blob!!))
        assertNull(read.conflict)
    }

    @Test
    fun savesQueuedForOneSlotRunOneAtATimeWithNoConflictAmongThem() {
        val store = signedInBlobStore()
        val results = mutableListOf<NetflixResult<WritePlayerBlobResult>>()
        // All three writes start before any answer is awaited, so they queue for the same slot.
        listOf("first", "second", "third").forEach { text -> store.writePlayerBlob("slot-q", blob(text)) { results += it } }

        assertTrue(GameHost.idleUntil { results.size == 3 })
        // None of the queued writes conflicts with another, which holds only if each is sent after
        // the one before it has finished.
        assertTrue(results.all { it.error == null && it.data!!.conflict == null })
        // the calls are queued from the client's threads, in any order; the last queued is the one kept
        val read = await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-q", it) }.data!!
        assertNull(read.conflict)
        assertTrue(String(read.container.blob!!) in listOf("first", "second", "third"))
        // Whichever text the read returns, the server must hold exactly that text, so the device
        // and the server agree on which write won.
        assertEquals(base64(String(read.container.blob!!)), GameHost.server.cloudSave().data(player, "slot-q"))
    }

    @Test
    fun theDatabaseKeyIsKeptSoASaveWaitingOfflineOutlivesARestart() {
        val store = signedInBlobStore()
        // With the network marked as having no capabilities, the write is kept on the device and
        // still answers without error.
        offline()
        assertNull(await<WritePlayerBlobResult> { store.writePlayerBlob("slot-k", blob("kept"), it) }.error)

        // The restart drops in-memory state. The save can only come back from the on-device
        // database, which must open with the same key as before.
        GameHost.freshAppStart()
        val again = signedInBlobStore()
        // Offline again, the read cannot be answered by the server, and the next line confirms
        // that the server never got the save.
        offline()

        assertEquals("kept", String(await<ReadPlayerBlobResult> { again.readPlayerBlob("slot-k", it) }.data!!.container.blob!!))
        assertNull(GameHost.server.cloudSave().data(player, "slot-k"))
    }

    @Test
    fun aSaveLeftQueuedByTheLastRunIsSentWhenTheProfileChanges() {
        // the last run queued a save and stopped before sending it
        AppHolder.attach(app)
        RequestDatabaseProvider(app).run {
            // The operation column holds the enum's ordinal, so reordering QueueOperation would
            // change what a stored entry means.
            runBlocking { insert(RequestEntry(0, player, "slot-p", base64("queued"), System.currentTimeMillis(), "left-queued", QueueOperation.SAVE.ordinal)) }
            // Closed so that the SDK opens the database afresh when it starts.
            close()
        }

        val store = GameHost.startSdk().getBlobStoreApi()
        // the cloud save joined the platform with nobody signed in: nothing is sent yet
        await<List<String>> { store.getPlayerBlobs(it) }
        assertNull(GameHost.server.cloudSave().data(player, "slot-p"))

        signIn()
        // the player picks the profile on the profile gate
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
        var selected: Boolean? = null
        // selectProfile suspends. runBlocking runs it on its own thread so the main looper stays
        // free for GameHost.idleUntil to drive.
        thread { selected = runBlocking { userAgent.selectProfile(player, null) }.status.isSucceeded() }
        assertTrue(GameHost.idleUntil { selected != null })

        // Picking the profile is what sends the queued save, so the poll waits for the server to
        // hold its data.
        assertTrue(GameHost.idleUntil { GameHost.server.cloudSave().data(player, "slot-p") == base64("queued") })
    }

    @Test
    fun theClearCacheCommandDropsTheSlotsKeptOnTheDevice() {
        val store = signedInBlobStore()
        offline()
        assertNull(await<WritePlayerBlobResult> { store.writePlayerBlob("slot-x", blob("local only"), it) }.error)

        // The clear command is a broadcast. Its handler answers with a _COMPLETE broadcast, which
        // Robolectric records on the app's shadow.
        app.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE"))
        assertTrue(GameHost.idleUntil { shadowOf(app).broadcastIntents.any { it.action == "com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE" } })

        // The save made offline never reached the server, so once the device copy is dropped the
        // slot reads as not found.
        assertEquals(-1001, await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-x", it) }.error!!.code)
    }

    @Test
    fun aSaveMadeOfflineIsUploadedWhenTheNetworkReturns() {
        val store = signedInBlobStore()
        val connectivity = offline()

        assertNull(await<WritePlayerBlobResult> { store.writePlayerBlob("slot-o", blob("offline"), it) }.error)
        assertNull(GameHost.server.cloudSave().data(player, "slot-o"))

        GameHost.freshAppStart() // the validated network again
        // TimeSource.delegate is global. It is saved here and set back in finally even when the
        // assertion fails, or later tests would run 21 s ahead.
        val real = TimeSource.delegate
        // the pending sync runs at most once in 20 s
        TimeSource.delegate = object : Clock by real {
            // 21 000 ms is past the 20 s limit, so the sync that the network callback starts is
            // not held back.
            override fun currentTimeMillis() = real.currentTimeMillis() + 21_000
        }
        try {
            // Telling every registered network callback that the active network is available is
            // what starts the upload.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            assertTrue(GameHost.idleUntil { GameHost.server.cloudSave().data(player, "slot-o") == base64("offline") })
        } finally {
            TimeSource.delegate = real
        }
    }

    /**
     * The SDK must be started before signIn can find the UserAgent on the platform.
     */
    private fun signedInBlobStore(): BlobStoreApi {
        val games = GameHost.startSdk()
        signIn()
        return games.getBlobStoreApi()
    }

    private fun signIn() {
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
        var signedIn: Boolean? = null
        // loginUser suspends. Running it on another thread keeps the main looper free for
        // idleUntil to run the work it waits on.
        thread {
            signedIn = runBlocking {
                userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse", profileIconSize = ImageSize.SIZE_320))
            }.status.isSucceeded()
        }
        assertTrue(GameHost.idleUntil { signedIn != null })
        // A successful login must land on the member's profile, whose guid equals the account id
        // kept in player.
        assertEquals(player, userAgent.currentProfileGuid)
    }

    private fun offline(): ConnectivityManager {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty NetworkCapabilities leaves the active network with no capabilities, which the
        // SDK treats as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        return connectivity
    }

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        // The callback only stores the result. Whatever thread it runs on, idleUntil keeps the
        // main looper going until the result is set.
        call { result = it }
        assertTrue("no answer", GameHost.idleUntil { result != null })
        return result!!
    }

    /**
     * Standard Base64 with padding, the form in which the server's slot data is compared.
     */
    private fun base64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    private fun blob(text: String) = Base64BlobContainer(null, base64(text))
}
