package com.netflix.nfgsdk.internal.gameplay

import android.app.Activity
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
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
        Robolectric.buildActivity(Activity::class.java).setup()

        // the engine's plug-in starts the session (it calls set by its name); the game in the foreground had started it
        val started = runBlocking { session.set("experience-1") }!!
        Thread.sleep(5)
        session.refreshMetrics()
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val pausedWhileShown = !session.isPlaying()
        menu.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(session.getSessionId(), started.sessionId)
        assertTrue(pausedWhileShown && session.isPlaying())
        assertEquals(2, ClientLogs.events("GameplayStart", atLeast = 2).size)
        assertTrue(ClientLogs.events("GameHeartbeat").single().get("duration").asLong > 0)
        assertEquals(started.sessionId, ClientLogs.events("GameplayStop").single().get("playSessionId").asString)
    }

    @Test
    fun theGameGoingToTheBackgroundAndBackIsLoggedAndBeatsInTheForeground() {
        MemberSignIn.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val sessionId = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!.getSessionId()

        game.pause().stop()
        game.start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        val changes = ClientLogs.events("AppStateChanged", atLeast = 3).map { it.get("previousAppState").asString + ">" + it.get("appState").asString }
        assertEquals(listOf("backgrounded>foregrounded", "foregrounded>backgrounded", "backgrounded>foregrounded"), changes)
        assertEquals(sessionId, ClientLogs.events("AppStateChanged").last().get("playSessionId").asString)
        assertEquals(sessionId, ClientLogs.events("GameplayStop").single().get("playSessionId").asString)
        ClientLogs.events("AppHeartbeat")
    }
}
