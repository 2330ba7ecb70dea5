package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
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
    private val player = "ACCT-MEMBER-1"

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun aWrittenSlotIsKeptByTheServerAndReadBack() {
        val store = signedInBlobStore()

        assertNull(await<WritePlayerBlobResult> { store.writePlayerBlob("slot-w", blob("level 3"), it) }.data!!.conflict)
        assertEquals(base64("level 3"), GameHost.server.cloudSave().data(player, "slot-w"))

        val read = await<ReadPlayerBlobResult> { store.readPlayerBlob("slot-w", it) }.data!!
        assertEquals("level 3", String(read.container.blob!!))
        assertNull(read.conflict)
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
        assertNull(await<DeletePlayerBlobResult> { store.deletePlayerBlob("slot-a", it) }.data!!.conflict)

        assertNull(GameHost.server.cloudSave().data(player, "slot-a"))
        val ids = await<List<String>> { store.getPlayerBlobs(it) }.data!!
        assertTrue("slot-b" in ids && "slot-a" !in ids)
    }

    private fun signedInBlobStore(): BlobStoreApi {
        val games = GameHost.startSdk()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
        var signedIn: Boolean? = null
        thread {
            signedIn = runBlocking {
                userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse", profileIconSize = ImageSize.SIZE_320))
            }.status.isSucceeded()
        }
        assertTrue(GameHost.idleUntil { signedIn != null })
        assertEquals(player, userAgent.currentProfileGuid)
        return games.getBlobStoreApi()
    }

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        assertTrue("no answer", GameHost.idleUntil { result != null })
        return result!!
    }

    private fun base64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    private fun blob(text: String) = Base64BlobContainer(null, base64(text))
}
