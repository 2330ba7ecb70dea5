package com.netflix.games.internal

import android.content.Intent
import android.media.MediaDrm
import android.os.Bundle
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.startup.AppInitializer
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveBlobStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.StandInServer

/**
 * The start's jobs (issue 9). Held in src/test/pending until the start cycle (platform,
 * NetflixGames, DependencyGraph) compiles; then it moves to src/test/java as it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartJobsTest.DeviceMediaDrm::class])
class StartJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshAppStart() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // one SDK per app, as in a game's process: each test's app gets its own
        NetflixGames::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(null, null)
        // a debug build of the game, pointed at the stand-in server
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        PreferenceUtils.putStringPref(app, "api_endpoint_preference", server.url(""))
    }

    @Test
    fun appStartBuildsTheSdkThatGetInstanceReturnsWithItsClients() {
        val games = NetflixSdkInitializer().create(app)

        // getInstance runs init again each time: the same graph and clients come back
        assertSame(games, NetflixGames.getInstance())
        assertSame(games.getAccessApi(), NetflixGames.getInstance().getAccessApi())
        assertTrue(games.getAccessApi() is AccessApiImpl)
        assertTrue(games.getBlobStoreApi() is CloudSaveBlobStore)
    }

    @Test
    fun theTestParamsBroadcastAppliesTheStoredParamsAgain() {
        TestParamsInitializer().create(app)
        PreferenceUtils.putStringPref(app, "test_params", """{"country":"us","language":"fr"}""")

        app.sendBroadcast(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("US", PreferenceUtils.getStringPref(app, "debug_override_preference_country", null))
        assertEquals("FR", PreferenceUtils.getStringPref(app, "debug_override_preference_language", null))
    }

    @Test
    fun theHeadlessCommandsAreAnsweredWithTheirCompleteBroadcasts() {
        NetflixSdkInitializer().create(app)
        NetflixGames.getInstance()

        // access (reset, check) and cloud save's cache: each its own receiver and handler
        for (command in listOf("RESET_LAST_PLAYER_ACCESS", "CHECK_PLAYER_ACCESS", "BLOB_STORE_CLEAR_CACHE")) {
            app.sendBroadcast(Intent("com.netflix.games.$command"))
            val answered = (1..100).any {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                shadowOf(app).broadcastIntents.any { it.action == "com.netflix.games.${command}_COMPLETE" }
            }
            assertTrue(command, answered)
        }
    }

    @Test
    fun theMenuOpensItsDiscoveryHomeOverTheGame() {
        NetflixSdkInitializer().create(app)
        NetflixGames.getInstance()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(menu.supportFragmentManager.fragments.single() is DiscoveryMenuFragment)
    }

    /** Stand-in for the device's DRM (Robolectric's MediaDrm gives no device id): a fixed device id. */
    @Implements(MediaDrm::class)
    class DeviceMediaDrm {
        @Implementation
        fun getPropertyByteArray(name: String): ByteArray = "robolectric-device".toByteArray()
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
