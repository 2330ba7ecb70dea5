/*
 * Drives the SDK's messaging service with RemoteMessages built in the test, then checks the shadow
 * NotificationManager, the client-log events and the test server. Easy mode must onboard the
 * game's Firebase project and register the signed-in player's push token. A single push must be
 * shown, tapped and dismissed. Two pushes must each report their own guid, and two pushes that
 * share a collapse key must show as one.
 */
package com.netflix.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.util.PreferenceUtils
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
 * Push messages as Firebase hands them to the SDK's messaging service: shown as a notification,
 * tapped and dismissed, each step reported with the message's tracking info; and the game's
 * Firebase onboarding in easy mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class PushJobsTest {
    /**
     * The application under test, used for preferences, permissions and system services.
     */
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun easyModeOnboardsTheGameToItsFirebaseProjectFromTheServersCredentials() {
        // the debug build's test override of the manifest's easy-mode flag
        PreferenceUtils.putStringPref(app, "automation_ngpEnableMessagingEasyMode", "true")
        // The preference is written before startSdk so that the SDK sees easy mode when it starts.
        GameHost.startSdk()

        // single fails unless exactly one such event was logged.
        assertTrue(ClientLogs.events("PushServiceInitialized").single().get("success").asBoolean)
        assertEquals("remote", ClientLogs.events("PushCredentialsRequested").single().get("status").asString)
        // The SDK's named FirebaseApp must carry the project id from the server's credentials.
        assertEquals("stand-in-game", FirebaseApp.getInstance("NetflixGamesFirebase").options.projectId)
        // Onboarding must leave the messaging service component enabled.
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, NgpMessagingService::class.java))
        )
    }

    @Test
    fun easyModeRegistersTheSdksOwnPushTokenForTheSignedInPlayer() {
        PreferenceUtils.putStringPref(app, "automation_ngpEnableMessagingEasyMode", "true")
        // Notification permission is granted before sign-in, ahead of the registration check
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MemberSignIn.start()

        // the device's token for the server's Firebase project (its sender), once the login has settled
        val devices = GameHost.server.messaging().pushDevices()
        // idleUntil runs the looper until the server's device map gains its first entry.
        assertTrue(GameHost.idleUntil { devices.isNotEmpty() })
        // getValue fails if no device is stored under this key.
        val device = devices.getValue("robolectric-device-100200300400")
        assertEquals(MemberSignIn.PROFILE, device.get("profileGuid").asString)
        assertTrue(device.get("isEasyModeEnabled").asBoolean)
    }

    @Test
    fun aReceivedPushIsShownThenTappedAndDismissed() {
        GameHost.startSdk()

        // onMessageReceived is called directly; title, text and messageGuid travel as data fields.
        Robolectric.buildService(NgpMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("game@fcm.googleapis.com")
                .addData("title", "Daily reward").addData("text", "Come back").addData("messageGuid", "m-42").build()
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Daily reward", shadowOf(shown).contentTitle)
        assertEquals("Come back", shadowOf(shown).contentText)

        // the tap opens the SDK's click activity, the swipe sends the dismiss broadcast
        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        shown.deleteIntent.send()

        // Each of the four steps must appear exactly once with m-42 in its trackingInfo; the step
        // name serves as the assertion message.
        for (step in listOf("PushNotificationReceived", "PushNotificationPresented", "PushNotificationAcknowledged", "PushNotificationDismissed")) {
            assertEquals(step, "m-42", ClientLogs.events(step).single().getAsJsonObject("trackingInfo").get("messageGuid").asString)
        }
    }

    @Test
    fun eachOfTwoShownPushesIsTappedAndDismissedWithItsOwnData() {
        GameHost.startSdk()

        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        // The messages carry only a messageGuid, so the two notifications differ only in that
        // guid.
        for (guid in listOf("m-1", "m-2")) {
            service.onMessageReceived(RemoteMessage.Builder("game@fcm.googleapis.com").addData("messageGuid", guid).build())
        }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        shown.forEach { Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(it.contentIntent).savedIntent).setup() }
        shown.forEach { it.deleteIntent.send() }

        // each tap and each dismiss reports its own push (the order of the reports is not kept)
        for (step in listOf("PushNotificationAcknowledged", "PushNotificationDismissed")) {
            // Two events are taken for each step, and their guids are sorted before comparing
            // because the report order is not kept.
            assertEquals(step, listOf("m-1", "m-2"), ClientLogs.events(step, 2).map { it.getAsJsonObject("trackingInfo").get("messageGuid").asString }.sorted())
        }
    }

    @Test
    fun twoPushesWithTheSameCollapseKeyShowAsOneTheLaterOne() {
        GameHost.startSdk()

        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        for (title in listOf("Energy 1/5", "Energy 5/5")) {
            // Both messages share the collapse key energy, so only one notification must remain,
            // and it shows the later title.
            service.onMessageReceived(RemoteMessage.Builder("game@fcm.googleapis.com").setCollapseKey("energy").addData("title", title).build())
        }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Energy 5/5", shadowOf(shown).contentTitle)
    }
}
