package com.netflix.games.performance.telemetry

import android.content.Context
import com.netflix.games.NoOpLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Custom in-game events and CL events reach the host's event log (its content provider) by name,
 * a custom event with its own data text.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryClientImplTest {
    @Test
    fun eventsReachTheHostsEventLog() {
        val context: Context = RuntimeEnvironment.getApplication()
        val telemetry = TelemetryClientImpl(
            metricSource = { true },
            attributionChecker = { true },
            eventSink = ContentProviderEventSink(context),
            attributionGate = { true },
            logger = NoOpLogger(),
        )

        telemetry.logEvent(Custom("levelUp", """{"level":2}"""))
        telemetry.sendCLEvent("gamePlayEventStart", """{"id":"s1"}""")

        val rows = shadowOf(context.contentResolver).insertStatements.map {
            Triple(it.uri.toString(), it.contentValues.getAsString("eventName"), it.contentValues.getAsString("eventData"))
        }
        val authority = "content://${context.packageName}.provider/"
        assertEquals(
            listOf(
                Triple(authority + "eventlog", "levelUp", """{"level":2}"""),
                Triple(authority + "gamePlayEvents", "gamePlayEventStart", """{"id":"s1"}"""),
            ),
            rows,
        )
    }
}
