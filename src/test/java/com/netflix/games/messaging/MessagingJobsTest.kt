/*
 * Tests push-token registration, local-notification logging and deep links through the SDK's
 * public APIs against the local test server. Registered tokens are read from the server's
 * pushDevices map, keyed by token. Checks poll with GameHost.idleUntil because registration and
 * logging complete on the SDK's threads. Tests that need a signed-in member go through
 * MemberSignIn, and the deep-link round trip also takes a resumed activity.
 */
package com.netflix.games.messaging

import android.app.Activity
import android.app.NotificationManager
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.progression.MemberSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push token registration and deep links, from the APIs the SDK hands out, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class MessagingJobsTest {
    /**
     * A getter, so each read goes to the server of the current test, which freshAppStart replaces.
     */
    private val devices get() = GameHost.server.messaging().pushDevices()

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /** The member signed in, and the game's screen in the foreground (its access check answers). */
    private fun signedInGame(): NetflixGames {
        val games = MemberSignIn.start()
        Robolectric.buildActivity(Activity::class.java).setup()
        return games
    }

    @Test
    fun theGamesPushTokenIsRegisteredWithTheDevicesSettingsOnceThePlayerSignsIn() {
        val notifications = GameHost.startSdk().getNotificationsApi()

        // The token is given before anyone is signed in, and the test expects it to be held and
        // sent once MemberSignIn.start() signs the member in.
        notifications.registerNotificationToken("token-before-sign-in")
        MemberSignIn.start()

        assertTrue(GameHost.idleUntil { "token-before-sign-in" in devices })
        val device = devices.getValue("token-before-sign-in")
        // "1.0.0" is the versionName that freshAppStart sets on the app's package info.
        assertEquals("1.0.0", device.get("appVersion").asString)
        assertEquals(true, device.get("isAlertEnabled").asBoolean)
    }

    @Test
    fun aWithdrawnNotificationPermissionRevokesTheRegisteredToken() {
        val notifications = MemberSignIn.start().getNotificationsApi()
        notifications.registerNotificationToken("token-1")
        assertTrue(GameHost.idleUntil { "token-1" in devices })

        // Turning notifications off and then registering the same token again is what must remove
        // it from the server; no other call is made.
        shadowOf(GameHost.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        notifications.registerNotificationToken("token-1")

        assertTrue(GameHost.idleUntil { "token-1" !in devices })
    }

    @Test
    fun aLocalNotificationTheGameScheduledIsLoggedWithItsActionAndPayload() {
        val notifications = GameHost.startSdk().getNotificationsApi()

        notifications.handleNotificationEvent(NotificationEvent.SCHEDULED, """{"actionId":"daily-1","payload":{"reward":5},"messageGuid":"m-7"}""")

        // ClientLogs.events flushes the logger until an event of this type reaches the server, and
        // single() also fails if it was logged twice.
        val scheduled = ClientLogs.events("LocalNotificationScheduled").single()
        assertEquals("daily-1", scheduled.get("actionId").asString)
        // The payload object is expected in the log as a JSON string, not as a nested object.
        assertEquals("""{"reward":5}""", scheduled.get("payload").asString)
        assertEquals("m-7", scheduled.getAsJsonObject("trackingInfo").get("messageGuid").asString)
    }

    @Test
    fun aHandledDeepLinkGoesWithTheEventsThatFollowWithWhetherTheGameProcessedIt() {
        val games = GameHost.startSdk()

        games.getDeepLinksApi().handleDeepLink("game://level/7?from=friend", true)

        // the link is a context of the client-logging events logged after it
        assertTrue(GameHost.idleUntil {
            games.getNotificationsApi().handleNotificationEvent(NotificationEvent.IGNORED, "{}")
            Logger.flush()
            GameHost.server.clientLogs().flatMap { it.asJsonArray }.flatMap { it.asJsonObject.getAsJsonArray("contexts") }
                .any { it.asJsonObject.get("deepLink")?.asString == "game://level/7?from=friend&processedByGame=true" }
        })
    }

    @Test
    fun aDeepLinkIsCreatedAndItsContextResolvedWithTheSendersPayload() {
        val deepLinks = signedInGame().getDeepLinksApi()

        // The created link goes back into getDeepLinkContext as a string, so the round trip checks
        // both the payload bytes and the sending player.
        val link = MemberSignIn.await { done -> deepLinks.createDeepLink(DeepLinkConfig("level-7".toByteArray())) { done(it) } }.data!!
        val context = MemberSignIn.await { done -> deepLinks.getDeepLinkContext(link.toString()) { done(it) } }.data!!

        assertEquals("level-7", String(context.payload!!))
        assertEquals(MemberSignIn.PROFILE, context.sendingPlayer!!.playerId)
        // The created link with "-gone" appended is unknown to the server and gives -9001, the
        // code ErrorCodes names DEEP_LINK_CONTEXT_NOT_FOUND.
        val unknown = MemberSignIn.await { done -> deepLinks.getDeepLinkContext("$link-gone") { done(it) } }
        assertEquals(-9001, unknown.error!!.code)
    }
}
