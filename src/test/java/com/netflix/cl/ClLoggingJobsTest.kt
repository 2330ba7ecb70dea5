/*
 * Drives a full cloud save through the SDK and checks what client logging delivers. A member signs
 * in, a player blob is written, and the game activity is backgrounded. The test server's client
 * logs must then hold the sent and received write events, tied to the profile's session and
 * carrying the device context.
 */
package com.netflix.cl

import android.app.Activity
import com.google.gson.JsonObject
import com.netflix.games.internal.GameHost
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Client logging's job: what a real job logs reaches the stand-in's client-log receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class ClLoggingJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun aCloudSaveIsLoggedAndDeliveredWhenTheGameGoesToTheBackground() {
        val games = GameHost.startSdk()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
        var signedIn = false
        // loginUser blocks on its own thread while the test thread waits in idleUntil; signedIn is
        // set only after loginUser returns.
        thread {
            runBlocking { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse", profileIconSize = ImageSize.SIZE_320)) }
            signedIn = true
        }
        assertTrue(GameHost.idleUntil { signedIn })
        // A random slot name separates this write's events from any other CloudSaveWriteRequest in
        // the logs.
        val slot = "slot-" + UUID.randomUUID()
        var written = false
        games.getBlobStoreApi().writePlayerBlob(slot, Base64BlobContainer(null, "bGV2ZWwgMw==")) { written = true }
        assertTrue(GameHost.idleUntil { written })

        // Pausing and stopping the only activity puts the game in the background before the logs
        // are checked.
        game.pause().stop()
        // Each client-log upload is a JSON array of events; events flattens every upload into one
        // list of objects.
        fun events() = GameHost.server.clientLogs().flatMap { it.asJsonArray }.map { it.asJsonObject }
        fun writes() = events().filter { it.types() == listOf("DiscreteEvent", "CloudSaveWriteRequest") && it.string("overwrite") == slot }
        // Exactly two matching events are expected: one with requestStatus sent, then one with
        // received.
        assertTrue(GameHost.idleUntil { writes().size == 2 })

        val (sent, received) = writes()
        assertEquals("sent", sent.string("requestStatus"))
        assertEquals("received", received.string("requestStatus"))
        assertEquals("saveSlot", received.string("writeType"))
        assertEquals("OK", received.string("statusName"))
        assertEquals(sent.string("slot"), received.string("slot"))
        // logged inside the signed-in profile's session, with the device's contexts
        val session = events().last { it.types() == listOf("Session", "ProfileGuid") && it.string("profileGuid") == "ACCT-MEMBER-1" }
        assertEquals(session.get("id"), received.get("parentId"))
        val device = received.getAsJsonArray("contexts").map { it.asJsonObject }.single { it.types() == listOf("Device") }
        assertEquals(android.os.Build.DEVICE, device.string("device"))
    }

    private fun JsonObject.types() = getAsJsonArray("type").map { it.asString }

    /**
     * Null when the field is absent or is an object or array, so a missing field compares as null
     * instead of throwing.
     */
    private fun JsonObject.string(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
