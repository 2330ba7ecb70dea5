/*
 * Starts the SDK through GameHost, opens its SdkAuthActivity screens in Robolectric, and reads
 * what ends up in ClientLogs. For performance tests, sampledFromTheNextRun raises the server's QoE
 * percentages, lets one SDK run store that config, and points TimeSource at Robolectric's clock.
 * Then welcomeScreenShownFor advances the clock in 16 ms steps while the welcome screen is shown,
 * and collects the captures from each trace report. Two pieces of state outlive a test:
 * TimeSource.delegate and the static session listeners of Logger. @After puts both back.
 */
package com.netflix.nfgsdk.internal.qoe

import com.netflix.games.internal.ClientLogs
import com.netflix.cl.Logger
import com.netflix.games.internal.Clock
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceMetricsManager
import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.Config

/**
 * QoE: the navigation and the performance the SDK's screens capture (as far as the server's config
 * samples them) reach the client log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class QoeJobsTest {
    @Before
    fun freshAppStart() {
        // Each test begins from a newly started app, before the SDK is started again.
        GameHost.freshAppStart()
    }

    private val clock = TimeSource.delegate

    @After
    fun realClockAndNoMoreCaptures() {
        // Undoes the clock swap made by sampledFromTheNextRun, and is harmless for tests that
        // never made it.
        TimeSource.delegate = clock
        // the client logger outlives the test's app: the performance monitor stops hearing its sessions
        (Logger::class.java.getDeclaredField("sessionListeners").apply { isAccessible = true }.get(null) as MutableList<*>)
            .removeAll { it?.javaClass?.enclosingClass == PerformanceMetricsManager::class.java }
    }

    @Test
    fun theLoginScreensNavigationIsCapturedUntilItsScreenCloses() {
        val games = GameHost.startSdk()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val auth = controller.get()
        // The welcome dialog must exist before its next button can be clicked, and the login
        // fragment's view before the screen is closed.
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().firstOrNull()?.dialog != null })
        Screens.click(auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().first().dialog!!.window!!.decorView, "next_button")
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().firstOrNull()?.view != null })
        auth.finish()
        // Destroying the activity ends the screen's session, which the SessionEnded check below
        // depends on.
        controller.pause().stop().destroy()

        // There must be exactly one login navigation event, and a SessionEnded event must refer to
        // its id.
        val login = ClientLogs.events("NavigationLevel").single { it.get("view")?.asString == "login" }
        assertTrue(ClientLogs.events("SessionEnded").any { it.get("session") == login.get("id") })
    }

    /**
     * The server samples [metrics] (appQoeConfig's percentages) at 100: a first run stores the
     * config it fetches, the next run (the test's) samples by it. The SDK's clock follows
     * Robolectric's, which the test moves on.
     */
    private fun sampledFromTheNextRun(vararg metrics: String) {
        // Each named metric is set to 100 in the server's config JSON. With no names, the config
        // keeps its own percentages.
        fun serverSamples() = GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig").getAsJsonObject("appQoeConfig")
            .let { qoe -> metrics.forEach { qoe.addProperty(it, 100) } }
        serverSamples()
        GameHost.startSdk()
        // The fresh start comes after the run that stored the config, and the percentages are set
        // again so the next run is served them too.
        GameHost.freshAppStart()
        serverSamples()
        // Only nanoTime and elapsedRealtime are overridden; everything else goes to the original
        // clock. Both now follow SystemClock, which idleFor advances.
        TimeSource.delegate = object : Clock by clock {
            override fun nanoTime() = SystemClock.elapsedRealtimeNanos()
            override fun elapsedRealtime() = SystemClock.elapsedRealtime()
        }
    }

    /** The welcome screen shown for [shown] of the clock, then closed; the captures of its trace. */
    private fun welcomeScreenShownFor(shown: Duration): List<JsonObject> {
        val games = GameHost.startSdk()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val auth = controller.get()
        assertTrue(Screens.framesUntil { auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().firstOrNull()?.dialog != null })
        // The shown time is split into 16 ms steps: 2 s gives 125 steps, or 2000 ms, and 11 s
        // gives 687 steps, or 10992 ms.
        repeat((shown.toMillis() / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        auth.finish()
        controller.pause().stop().destroy()
        // The captures of every trace in every report are flattened into one list.
        return ClientLogs.events("SystemPerformanceTraceReported").flatMap { event ->
            event.getAsJsonObject("data").getAsJsonArray("traceEvents").flatMap { trace ->
                trace.asJsonObject.getAsJsonObject("args").getAsJsonArray("captures").map { it.asJsonObject }
            }
        }
    }

    @Test
    fun memoryAndBatteryAreTakenWhenTheScreensNavigationEnds() {
        sampledFromTheNextRun("memoryTrackingSamplePercentage", "batteryTrackingSamplePercentage")
        // Level 40 on a scale of 50 is 80 percent, which is the battery maximum asserted below.
        GameHost.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50))
        // Exactly one capture is expected for the welcome screen, with its view named "nmLanding".
        val capture = welcomeScreenShownFor(Duration.ofSeconds(2)).single()
        assertEquals("foreground", capture.get("appState").asString)
        assertEquals("nmLanding", capture.get("view").asString)
        val values = capture.getAsJsonObject("capture")
        assertEquals(80.0, values.getAsJsonObject("battery").get("max").asDouble, 0.0)
        assertTrue(values.getAsJsonObject("runtimeUsedMemory").get("max").asDouble > 0)
        assertTrue(values.has("processMemory") && values.has("systemAvailableMemory"))
    }

    @Test
    fun cpuAndFpsAreSampledEachIntervalWhileTheScreenIsShown() {
        sampledFromTheNextRun("cpuTrackingSamplePercentage", "fpsPerfTrackingSamplePercentage")
        // Robolectric draws a frame at once for each one asked for: here, as on a device, a frame each 16 ms
        val frameDelay = ShadowChoreographer.getFrameDelay()
        // The setup is paused, with a 16 ms frame delay, so frames arrive on a fixed schedule
        // rather than at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val capture = try {
            welcomeScreenShownFor(Duration.ofSeconds(11)).single()
        } finally {
            // Restored in finally, so a failing capture does not leave Robolectric's frame timing
            // changed for other tests.
            ShadowChoreographer.setFrameDelay(frameDelay)
            ShadowChoreographer.setPaused(false)
        }
        val values = capture.getAsJsonObject("capture")
        // One frame every 16 ms is 1000 / 16 = 62.5 frames per second, and a tolerance of 0.5 is
        // allowed.
        assertEquals(62.5, values.getAsJsonObject("fps").get("max").asDouble, 0.5)
        assertTrue(values.getAsJsonObject("cpu").get("count").asInt > 0)
    }

    @Test
    fun metricsSampledAtNoPercentAreNotCaptured() {
        sampledFromTheNextRun()
        // Metrics that are not sampled produce no capture, while navigation is still logged for
        // the same screen.
        assertTrue(welcomeScreenShownFor(Duration.ofSeconds(2)).isEmpty())
        assertTrue(ClientLogs.events("NavigationLevel").any { it.get("view")?.asString == "nmLanding" })
    }

    @Test
    fun theFirstCaptureBackFromTheBackgroundIsTheBackgroundsOwn() {
        sampledFromTheNextRun("memoryTrackingSamplePercentage")
        val games = GameHost.startSdk()
        // A plain Activity plays the game's screen, so that stopping both activities puts the app
        // in the background.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        games.getAccessApi().requestPlayerAccess { }
        lateinit var started: Intent
        // The started intent is caught by polling, idling the app until the next started activity
        // appears.
        assertTrue(GameHost.idleUntil { shadowOf(GameHost.app).nextStartedActivity?.also { started = it } != null })
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        assertTrue(Screens.framesUntil { auth.get().supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().firstOrNull()?.dialog != null })
        // the player leaves the game at once (a capture of under a second is not reported) for two
        // seconds, then comes back to its screen
        auth.pause().stop()
        game.pause().stop()
        // the capture of the screen left is taken on its own thread before the clock moves on
        captureLoopers().forEach { shadowOf(it).idle() }
        // 125 steps of 16 ms make the two seconds spent in the background.
        repeat(125) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        game.start().resume()
        auth.start().resume()

        // Takes the single capture's appState from each report's first trace, in the order the
        // reports were logged.
        val states = ClientLogs.events("SystemPerformanceTraceReported").map { event ->
            event.getAsJsonObject("data").getAsJsonArray("traceEvents")[0].asJsonObject.getAsJsonObject("args").getAsJsonArray("captures")
                .single().asJsonObject.get("appState").asString
        }
        assertEquals("background", states.first())
    }

    /**
     * Finds the live HandlerThreads named PerformanceCapture, so their loopers can be idled
     * directly.
     */
    private fun captureLoopers() = Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>()
        .filter { it.name == "PerformanceCapture" && it.isAlive }.map { it.looper }
}
