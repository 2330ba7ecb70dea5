/*
 * Checks that a meta-data flag in the app's manifest turns the SDK's logging off when
 * androidx.startup runs its initializers at app start. Both androidx.startup's instance and the
 * log switch are statics shared by tests in one sandbox, so the first is cleared before the test
 * and the second switched back on after it.
 */
package com.netflix.games.internal

import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.netflix.mediaclient.Log
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogConfigInitializerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshAppStart() {
        // androidx.startup keeps what it started in a static, which Robolectric's tests share
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun logsBackOn() {
        Log::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    @Test
    fun theGamesManifestFlagTurnsTheLogsOffAtAppStart() {
        // The flag has to be in the meta-data before the provider is created, because that is when
        // the initializer runs, and logging is still on at this point.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
        assertTrue(Log.isLoggable())

        // the app's start: its providers are created (Robolectric leaves that to the test)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")

        // LogConfigInitializer must be among the initializers the provider starts eagerly, not
        // only one started on first request.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(LogConfigInitializer::class.java))
        assertFalse(Log.isLoggable())
    }
}
