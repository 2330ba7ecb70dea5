package com.netflix.nfgsdk.internal.gameplay

import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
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

/** The game's play session: started by the engine's plug-in, its heartbeat, paused while the SDK's screens show. */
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
        GameHost.startSdk()
        val session = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameSessionAgent::class.java)!!

        // the engine's plug-in starts the session (it calls set by its name)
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
}
