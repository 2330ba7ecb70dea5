/*
 * Tests the game detail page against a games catalogue read from the discovery.json resource.
 * signedInMenu starts the SDK, logs a member in on an IO coroutine, waits for a current profile
 * and opens the pre-play discovery home. Each test opens the detail page from that menu through
 * DeeplinkLaunchUtils.openGdp and builds the GdpActivity that call started. One test waits for the
 * view model to succeed and checks the page's fields, related games and billboard image against
 * the catalogue. The other checks that the tracking info reaches the fragment's arguments.
 */
package com.netflix.mediaclient.ui.gdp

import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.a.GlideImageRepository
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DeeplinkLaunchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Json

/**
 * The game detail page, opened from the menu as a tap on a game opens it, with the game's data from
 * the stand-in's games catalogue (discovery.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class GdpJobsTest {
    private val app = GameHost.app
    /**
     * Kept in file order, so index 0 is the first catalogue entry; JUnit builds a fresh test
     * instance, and so a fresh list, for each test.
     */
    private val games = Json.resource("discovery.json").getAsJsonArray("games").map { game -> game.asJsonObject }

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun theDetailPageShowsTheGameWithTheOtherGamesOfItsGenre() {
        val menu = signedInMenu()

        val game = games[0]
        val id = game["gameId"].asInt
        // The "session-1" id passed here is asserted below as the page's sharedMetadataUUID.
        DeeplinkLaunchUtils.openGdp(menu, id, "session-1", GameTrackingInfo(id, "Game:$id", "", 0, 0, 0))
        val gdp = Robolectric.buildActivity(GdpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val state = ViewModelProvider(gdp)[GdpViewModel::class.java].state
        // The state is not Success while the page loads; idleUntil runs the loopers until it is,
        // and fails the assertion if it never gets there.
        assertTrue(GameHost.idleUntil { state.value is Async.Success })

        // Calling the Async value gives its data; the double bang fails if a Success carries none.
        val page = state.value()!!
        assertEquals(game["title"].asString, page.gameName)
        assertEquals(game["synopsis"].asString, page.synopsis)
        assertEquals(game["packageName"].asString, page.packageName)
        assertEquals(GameOrientation.valueOf(game["orientation"].asString), page.orientation)
        assertEquals(game["developer"].asString, page.moreGameDetails.developerName)
        assertEquals(game["genre"].asString, page.moreGameDetails.genre)
        // The expected related games are every other catalogue entry with the same genre, in file
        // order. The identity check leaves out the game itself, and the lists must match in order
        // too.
        val sameGenre = games.filter { it !== game && it["genre"] == game["genre"] }.map { it["title"].asString }
        assertEquals(sameGenre, page.relatedGames.map { it.name })
        assertEquals("session-1", page.sharedMetadataUUID)

        // the page's art comes from the server through the screens' image repository, as their images load it
        val billboard = GameHost.call { GlideImageRepository(app).fetchDrawable(page.portraitBillboardImageUrl) }
        assertEquals(listOf(48, 64), listOf(billboard.intrinsicWidth, billboard.intrinsicHeight))
    }

    @Test
    fun thePageKeepsTheTrackingInfoItWasOpenedWith() {
        val menu = signedInMenu()

        // a tapped entity without a track id or image key
        val id = games[0]["gameId"].asInt
        // The null last field stands for the missing image key, and the empty session id here is
        // passed as null to openGdp.
        val info = GameTrackingInfo(id, "Game:$id", "request-1", 2, 3, null)
        DeeplinkLaunchUtils.openGdp(menu, id, null, info)
        val gdp = Robolectric.buildActivity(GdpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = gdp.supportFragmentManager.findFragmentByTag(GdpFragment.TAG)!!
        // The fragment stores the info as its toString in the "trackingInfo" argument, so this
        // check relies on that string form staying the same.
        assertEquals(info.toString(), page.requireArguments().getString("trackingInfo"))
    }

    /** A member signs in, and the discovery home opens before play. */
    private fun signedInMenu(): MenuActivity {
        GameHost.startSdk()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRegistry()!!.getAgent(UserAgent::class.java)!!
        // The login runs on an IO coroutine; a non-null current profile guid is the sign that
        // sign-in finished, and the menu is opened only after it.
        GlobalScope.launch(Dispatchers.IO) { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(GameHost.idleUntil { userAgent.currentProfileGuid != null })
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        return Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
}
