/*
 * Drives the SDK's crash-reporting and telemetry APIs under Robolectric and checks what they
 * visibly produce: config-change callbacks, log lines under the no-op reporter's tag, ClientLogs
 * events, and rows inserted through the app's content resolver. Each test gets its APIs from
 * GameHost.startSdk after the @Before reset. The last test changes the shared server config and
 * sets the flag back in a finally block.
 */
package com.netflix.games.performance

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.TelemetryExtendedApi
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
import org.robolectric.shadows.ShadowLog

/**
 * The game's crash reporting and telemetry, through the APIs the SDK hands out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class PerformanceJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun crashReportingTakesBreadcrumbsAndHandledExceptionsScrubsAttributesAndTellsTheGameOfConfigChanges() {
        val crashReporting = GameHost.startSdk().getCrashReportingApi()
        val configs = mutableListOf<CrashReporterConfig>()
        (crashReporting as CrashReportingExtendedApi).registerConfigChangeListener { configs += it }

        crashReporting.leaveBreadcrumb("level 3 started")
        crashReporting.addAttribute("level", "3")
        crashReporting.logHandledException(IllegalStateException("boss missing"))
        // the game's screen comes to the foreground, then goes to the background
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        // takeLast(2) skips any configs delivered earlier; the last two must be attachments
        // enabled in the foreground and then disabled in the background, in that order.
        assertEquals(listOf(true, false), configs.map { it.isAttachmentEnabled }.takeLast(2))
        // the breadcrumb reaches the reporter; the attribute does not, as a debug build scrubs data
        val reported = ShadowLog.getLogsForTag("nf_NoOpCrashReporter").map { it.msg }
        // The whole list is passed as the message, so a failure prints every line the reporter
        // logged.
        assertTrue(reported.toString(), "NoOP: leaveBreadcrumb" in reported && reported.none { it.startsWith("NoOP: addAttribute") })
        assertTrue(configs.all { it.shouldScrubData })
        // The handled exception is found by its message text inside the ExceptionOccurred events,
        // not by its type.
        assertTrue(ClientLogs.events("ExceptionOccurred").any { "boss missing" in it.toString() })
    }

    @Test
    fun telemetryLogsTheGamesEventsAndKeepsPlayerAttributionOffUntilTheConfigAllowsIt() {
        val telemetry = GameHost.startSdk().getTelemetryApi()

        telemetry.logEvent(Custom("levelUp", """{"level":2}"""))
        (telemetry as TelemetryExtendedApi).sendCLEvent("gamePlayEventStart", """{"id":"s1"}""")
        var attribution: NetflixResult<Boolean>? = null
        telemetry.shouldEnablePlayerAttribution { attribution = it }

        // The resolver shadow records each insert in order, so this list shows logEvent writing to
        // the eventlog path and sendCLEvent writing to gamePlayEvents, both under the package-name
        // provider authority.
        val rows = shadowOf(app.contentResolver).insertStatements.map {
            Triple(it.uri.toString(), it.contentValues.getAsString("eventName"), it.contentValues.getAsString("eventData"))
        }
        val authority = "content://${app.packageName}.provider/"
        assertEquals(
            listOf(
                Triple(authority + "eventlog", "levelUp", """{"level":2}"""),
                Triple(authority + "gamePlayEvents", "gamePlayEventStart", """{"id":"s1"}"""),
            ),
            rows,
        )
        // The attribution answer comes through a callback, so the test idles until it arrives;
        // with the default config the answer must be false.
        assertTrue(GameHost.idleUntil { attribution != null })
        assertEquals(false, attribution!!.data)
    }

    @Test
    fun playerAttributionOpensForTheSignedInPlayerOfAGameWhoseConfigAllowsIt() {
        val config = GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig")
        config.addProperty("isPlayerAttributionEnabled", true)
        // The finally block sets the flag back on the shared config object even when the assertion
        // throws.
        try {
            val telemetry = MemberSignIn.start().getTelemetryApi()

            // MemberSignIn.await waits until done is called, and for a signed-in member of this
            // config the answer must be true.
            assertEquals(true, MemberSignIn.await<Boolean> { done -> telemetry.shouldEnablePlayerAttribution { done(it) } }.data)
        } finally {
            config.addProperty("isPlayerAttributionEnabled", false)
        }
    }
}
