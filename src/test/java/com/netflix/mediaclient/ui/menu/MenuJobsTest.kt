package com.netflix.mediaclient.ui.menu

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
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

/**
 * The in-game menu's jobs: its discovery home, from the stand-in's games catalogue (discovery.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class MenuJobsTest {
    private val app = GameHost.app
    private val catalogue: JsonObject = javaClass.classLoader!!.getResourceAsStream("stubs/server/discovery.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val titles = catalogue.getAsJsonArray("games").map { it.asJsonObject["title"].asString }

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /** A member signs in with the stand-in's account; the discovery page is asked for members only. */
    private fun signIn() {
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRegistry()!!.getAgent(UserAgent::class.java)!!
        GlobalScope.launch(Dispatchers.IO) { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(GameHost.idleUntil { userAgent.currentProfileGuid.isNotEmpty() })
    }

    private fun ServerElementSectionData.CarouselSectionData.titles() =
        allItems.map { (it as ServerElementEntityData.AppIconEntityData).data.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title }

    @Test
    fun theDiscoveryHomeShowsTheServedSectionsLoadsMoreAndOpensAGameItsDetailPage() {
        GameHost.startSdk()
        signIn()
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val discovery = (menu.supportFragmentManager.fragments.single() as DiscoveryMenuFragment).discoveryViewModel
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.pageLoadingState == LoadingState.IDLE })

        // the current game first, then every game, then one row per genre: ten rows a page, ten games a row
        val page = discovery.discoveryViewState.value.data!!
        assertEquals(10, page.sections.size)
        assertEquals(titles[0], discovery.currentGameState.value.title)
        val popular = page.sections[1] as ServerElementSectionData.CarouselSectionData
        assertEquals(titles.take(10), popular.titles())

        // scrolling to the end loads the rest: the last genres, and the last games of a row
        discovery.fetchMoreSection(page)
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.data!!.sections.size == 13 })
        discovery.fetchMoreGamesForSection(popular)
        assertTrue(GameHost.idleUntil { (discovery.discoveryViewState.value.data!!.sections[1] as ServerElementSectionData.CarouselSectionData).allItems.size == 12 })
        assertEquals(titles, (discovery.discoveryViewState.value.data!!.sections[1] as ServerElementSectionData.CarouselSectionData).titles())

        // a tap on a game opens its detail page
        discovery.onEntityClicked(popular.allItems[2], menu)
        val gdp = shadowOf(app).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, gdp.component!!.className)
        assertEquals(catalogue.getAsJsonArray("games")[2].asJsonObject["gameId"].asInt, gdp.getIntExtra("GdpActivity_game_id", -1))
    }
}
