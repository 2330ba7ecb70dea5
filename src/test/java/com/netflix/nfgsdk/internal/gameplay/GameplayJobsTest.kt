/*
 * Checks the play session that GameSessionAgent keeps by driving activities through their
 * lifecycles and reading the events ClientLogs records. A game activity in the foreground plays,
 * and stopping it or showing MenuActivity stops play. A return to the foreground starts play
 * again, unless the menu is what returns. Each start and stop is logged with the session id. Time
 * moves either by idling the main looper or by wrapping TimeSource.delegate, which every test that
 * swaps it restores in finally. The last test shadows InputManagerGlobal and triggers its device
 * listeners by reflection, so controller connects and disconnects get logged.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.app.Activity
import android.hardware.input.InputManager
import android.hardware.input.InputManagerGlobal
import android.view.InputDevice
import android.view.KeyEvent
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.Clock
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.PreferenceUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputManagerGlobal

/** The game's play session: started by the engine's plug-in, its heartbeat, paused while the SDK's screens show or the game is in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class GameplayJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun aPlaySessionStartsBeatsAndPausesWhileTheSdksMenuIsOpen() {
        MemberSignIn.start()
        val session = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!
        // A plain activity in the foreground stands for the game. Its start logs the first of the
        // two GameplayStart events counted below.
        Robolectric.buildActivity(Activity::class.java).setup()

        // the engine's plug-in starts the session (it calls set by its name); the game in the foreground had started it
        val started = runBlocking { session.set("experience-1") }!!
        // A few milliseconds pass so that refreshMetrics measures a heartbeat duration above zero,
        // as the assertion needs.
        Thread.sleep(5)
        session.refreshMetrics()
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Read while the menu is resumed, because play must pause as soon as the menu shows.
        val pausedWhileShown = !session.isPlaying()
        // Leaving the menu resumes play, which logs the second GameplayStart.
        menu.pause().stop()
        // One second of looper time lets posted lifecycle work finish before the logs are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // set returns the session that was already running, not a new one.
        assertEquals(session.getSessionId(), started.sessionId)
        assertTrue(pausedWhileShown && session.isPlaying())
        assertEquals(2, ClientLogs.events("GameplayStart", atLeast = 2).size)
        assertTrue(ClientLogs.events("GameHeartbeat").single().get("duration").asLong > 0)
        // The single stop is the one logged when the menu showed, and it belongs to the session
        // that set returned.
        assertEquals(started.sessionId, ClientLogs.events("GameplayStop").single().get("playSessionId").asString)
    }

    @Test
    fun theAppComingBackOnTheSdksMenuKeepsThePlaySessionPaused() {
        MemberSignIn.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The game stops under the menu, so the menu alone is in the foreground.
        game.pause().stop()

        // the player leaves the app on the menu and comes back to it
        menu.pause().stop()
        // The return resumes the menu and not the game.
        menu.start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // each start of the play session (the first, and the one on the return) has its stop: none runs under the menu
        val starts = ClientLogs.events("GameplayStart", atLeast = 2).size
        // The stop count must equal the start count, so a start logged on the return without its
        // stop fails here.
        assertEquals(starts, ClientLogs.events("GameplayStop", atLeast = starts).size)
    }

    @Test
    fun theGameGoingToTheBackgroundAndBackIsLoggedAndBeatsInTheForeground() {
        MemberSignIn.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val sessionId = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!.getSessionId()

        // Background then foreground. Together with the start that setup logged, this makes three
        // state changes in all.
        game.pause().stop()
        game.start().resume()
        // The looper runs 61 s ahead so that foreground heartbeats fall due before AppHeartbeat is
        // read on the last line.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        val changes = ClientLogs.events("AppStateChanged", atLeast = 3).map { it.get("previousAppState").asString + ">" + it.get("appState").asString }
        // The first change is the start itself, from backgrounded to foregrounded.
        assertEquals(listOf("backgrounded>foregrounded", "foregrounded>backgrounded", "backgrounded>foregrounded"), changes)
        assertEquals(sessionId, ClientLogs.events("AppStateChanged").last().get("playSessionId").asString)
        assertEquals(sessionId, ClientLogs.events("GameplayStop").single().get("playSessionId").asString)
        ClientLogs.events("AppHeartbeat")
    }

    @Test
    fun aReturnAfterTheSessionTimedOutPlaysAFreshSessionFromZero() {
        val clock = TimeSource.delegate
        // later is added to every time the SDK reads, so the test moves the clock by raising it.
        var later = 0L
        // Delegation keeps every other Clock member, and only wall time is shifted.
        TimeSource.delegate = object : Clock by clock {
            override fun currentTimeMillis() = clock.currentTimeMillis() + later
        }
        try {
            MemberSignIn.start()
            val game = Robolectric.buildActivity(Activity::class.java).setup()
            val first = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!.getSessionId()
            later += Duration.ofMinutes(2).toMillis() // two minutes played
            game.pause().stop()
            later += Duration.ofMinutes(6).toMillis() // six in the background: the session times out
            // A new activity's start begins a fresh session because the old one timed out.
            // Stopping that activity logs the fresh session's stop.
            Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

            val (stop1, stop2) = ClientLogs.events("GameplayStop", atLeast = 2)
            assertEquals(first, stop1.get("playSessionId").asString)
            assertTrue(stop2.get("playSessionId").asString != first)
            // The fresh session's duration counts from zero, so the eight minutes added before it
            // do not show. A duration under one minute proves this.
            assertTrue(stop2.get("duration").asLong < Duration.ofMinutes(1).toMillis())
        } finally {
            TimeSource.delegate = clock
        }
    }

    @Test
    fun switchingToAnotherPlayerRenewsThePlaySession() {
        MemberSignIn.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val session = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!
        val first = session.getSessionId()

        // The switch finishes in the background, so the session id is polled until it changes.
        MemberSignIn.switchProfile("PROF-MEMBER-3")
        // the player access event that renews it follows the fresh access check of the profile now ready
        assertTrue(GameHost.idleUntil { session.getSessionId() != first })
        val renewed = session.getSessionId()
        game.pause().stop()

        // Only one start is logged, so the renewal changes the id without a second GameplayStart.
        // The single stop carries the renewed id.
        assertEquals(first, ClientLogs.events("GameplayStart").single().get("playSessionId").asString)
        assertEquals(renewed, ClientLogs.events("GameplayStop").single().get("playSessionId").asString)
    }

    @Test
    fun anAutomationRunsIdIsThePlaySessionsIdAndItsRunTestIsLogged() {
        // the automation's test params, as TestParams stores them at the app's start
        PreferenceUtils.putStringPref(app, "log_game_play_events", "true")
        // pft_id is the run id that the session must take as its id below.
        PreferenceUtils.putStringPref(app, "pft_id", "run-42")
        GameHost.startSdk()
        val session = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!

        // With a run id set, set returns a session whose id is the run id instead of a generated
        // one.
        assertEquals("run-42", runBlocking { session.set("experience-1") }!!.sessionId)
        assertEquals("run-42", ClientLogs.events("RunTest").single().get("runId").asString)
    }

    @Test
    @Config(shadows = [GameHost.DeviceMediaDrm::class, ControllerInputs::class])
    fun aControllerConnectingAndDisconnectingIsLoggedAKeyboardIsNot() {
        GameHost.startSdk()
        val sessionId = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!.getSessionId()
        val inputs = shadowOf(app.getSystemService(InputManager::class.java))
        // the system adds a gamepad with its four face buttons, then takes it away, telling the input device listeners
        inputs.addInputDevice(InputDevice.Builder().setId(7).setName("Pad").setProductId(0x2009).setControllerNumber(1).setSources(InputDevice.SOURCE_GAMEPAD).build())
        // The four face buttons make hasFaceButtons true. No D-pad keys are added, so hasDpad
        // stays false.
        inputs.addInputDeviceKeys(7, intArrayOf(KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y))
        // Adding a device through the shadow does not notify listeners, so tellListeners sends the
        // added message itself.
        ControllerInputs.tellListeners(added = true, 7)
        inputs.removeInputDevice(7)
        ControllerInputs.tellListeners(added = false, 7)
        // a keyboard is no controller: neither its coming nor its going is logged
        inputs.addInputDevice(InputDevice.Builder().setId(8).setName("Keys").setSources(InputDevice.SOURCE_KEYBOARD).build())
        ControllerInputs.tellListeners(added = true, 8)
        inputs.removeInputDevice(8)
        ControllerInputs.tellListeners(added = false, 8)

        val connected = ClientLogs.events("ExternalControllerConnected").single()
        val disconnected = ClientLogs.events("ExternalControllerDisconnected").single()
        assertEquals(listOf("Pad", "8201", sessionId), listOf("controllerName", "controllerId", "playSessionId").map { connected.get(it).asString })
        val pad = connected.getAsJsonObject("controllerCharacteristics")
        assertTrue(pad.get("hasFaceButtons").asBoolean && !pad.get("hasDpad").asBoolean && !pad.get("hasVibrator").asBoolean)
        // The disconnect repeats the connect's characteristics and id, even though the device is
        // already removed when the message is sent.
        assertEquals(pad, disconnected.get("controllerCharacteristics"))
        assertEquals(connected.get("controllerId"), disconnected.get("controllerId"))
    }

    /** The device's input manager answering for a game controller with no vibrators (Robolectric's asks an absent service and gets null). */
    @Implements(value = InputManagerGlobal::class, isInAndroidSdk = false, minSdk = 34)
    class ControllerInputs : ShadowInputManagerGlobal() {
        @Implementation
        protected fun getVibratorIds(deviceId: Int) = IntArray(0)

        companion object {
            fun tellListeners(added: Boolean, deviceId: Int) {
                // The listener dispatch method is private, so it is reached by reflection. The
                // message code is 1 for an added device and 2 for a removed one.
                InputManagerGlobal::class.java.getDeclaredMethod("sendMessageToInputDeviceListenersLocked", Int::class.java, Int::class.java)
                    .apply { isAccessible = true }.invoke(InputManagerGlobal.getInstance(), if (added) 1 else 2, deviceId)
                // Listeners are told through the main looper, so it is idled before the caller
                // reads the logs.
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
        }
    }
}
