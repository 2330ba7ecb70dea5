/*
 * Tests the SDK's start-up paths: the startup initializer building the instance that getInstance
 * returns, the test-params preference applied at start and on broadcast, headless command
 * broadcasts answered with their _COMPLETE broadcasts, and the menu activity. Every test begins
 * from GameHost.freshAppStart, which clears the SDK's static singletons and points the app at a
 * new local server.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveBlobStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start's jobs: the app start, test params, headless commands and the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class StartJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun appStartBuildsTheSdkThatGetInstanceReturnsWithItsClients() {
        // The initializer is called directly, as androidx.startup would at app start, without the
        // wait for the platform that GameHost.startSdk adds.
        val games = NetflixSdkInitializer().create(app)

        // getInstance runs init again each time: the same graph and clients come back
        assertSame(games, NetflixGames.getInstance())
        // Repeated getInstance calls hand back the same client object, so clients belong to the
        // graph rather than being made per call.
        assertSame(games.getAccessApi(), NetflixGames.getInstance().getAccessApi())
        assertTrue(games.getAccessApi() is AccessApiImpl)
        assertTrue(games.getBlobStoreApi() is CloudSaveBlobStore)
    }

    @Test
    fun theTestParamsBroadcastAppliesTheStoredParamsAgain() {
        // The receiver is set up before the params are stored, so only the broadcast can apply
        // them. The lower-case country and language are expected back upper-cased as "US" and
        // "FR".
        TestParamsInitializer().create(app)
        PreferenceUtils.putStringPref(app, "test_params", """{"country":"us","language":"fr"}""")

        app.sendBroadcast(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD").setPackage(app.packageName))
        // Robolectric queues the broadcast on the main looper, so it is delivered only when the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("US", PreferenceUtils.getStringPref(app, "debug_override_preference_country", null))
        assertEquals("FR", PreferenceUtils.getStringPref(app, "debug_override_preference_language", null))
    }

    @Test
    fun theTestParamsSdkConfigOverrideIsTheConfigThePlatformReads() {
        // the stand-in's config has OAUTH_LOGIN off
        PreferenceUtils.putStringPref(app, "test_params",
            """{"override_ngpSdkConfig":{"ngpFeatureEntitlements":{"entitlements":[{"namespace":"OAUTH_LOGIN","enabled":true}]}}}""")
        // Here the params are stored before the initializer runs, so the override is in place when
        // the platform first reads its config.
        TestParamsInitializer().create(app)
        GameHost.startSdk()

        val config = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(SdkConfigAgent::class.java)!!
        assertTrue(config.isOAuth2LoginEnabled)
    }

    @Test
    fun theHeadlessCommandsAreAnsweredWithTheirCompleteBroadcasts() {
        GameHost.startSdk()

        // access (reset, check) and cloud save's cache: each its own receiver and handler
        for (command in listOf("RESET_LAST_PLAYER_ACCESS", "CHECK_PLAYER_ACCESS", "BLOB_STORE_CLEAR_CACHE")) {
            // Each command's expected answer is its action with _COMPLETE appended, e.g.
            // CHECK_PLAYER_ACCESS waits for com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE. The
            // sent-broadcast list fills from the SDK's threads, which is why idleUntil asks again
            // on a concurrent modification.
            app.sendBroadcast(Intent("com.netflix.games.$command"))
            assertTrue(command, GameHost.idleUntil { shadowOf(app).broadcastIntents.any { it.action == "com.netflix.games.${command}_COMPLETE" } })
        }
    }

    @Test
    fun theHeadlessCommandReceiversTakeNoBroadcastsFromOtherApps() {
        GameHost.startSdk()

        // Receivers are picked by class name. The assertion also requires at least one match, so
        // finding none fails instead of passing vacuously.
        val commands = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver.javaClass.name.contains("BaseCommandReceiver") }
        assertTrue(commands.isNotEmpty() && commands.all { it.flags and Context.RECEIVER_NOT_EXPORTED != 0 })
    }

    @Test
    fun theMenuOpensItsDiscoveryHomeOverTheGame() {
        GameHost.startSdk()

        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        // The intent the SDK asked to start is taken from Robolectric and built into a real
        // activity taken through its set-up to resumed.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if there is no fragment or more than one, so the menu must show only its
        // discovery home.
        assertTrue(menu.supportFragmentManager.fragments.single() is DiscoveryMenuFragment)
    }
}
