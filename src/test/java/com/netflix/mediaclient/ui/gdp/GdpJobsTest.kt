package com.netflix.mediaclient.ui.gdp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.netflix.games.discovery.models.GameTrackingInfo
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
import java.time.Duration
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
 * The game detail page, opened from the menu as a tap on a game opens it, with the game's data from
 * the stand-in's games catalogue (discovery.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class GdpJobsTest {
    private val app = GameHost.app
    private val games = javaClass.classLoader!!.getResourceAsStream("stubs/server/discovery.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject.getAsJsonArray("games").map { game -> game.asJsonObject } }

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun theDetailPageShowsTheGameWithTheOtherGamesOfItsGenreAndSharesItsStoreLink() {
        GameHost.startSdk()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRegistry()!!.getAgent(UserAgent::class.java)!!
        GlobalScope.launch(Dispatchers.IO) { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(GameHost.idleUntil { userAgent.currentProfileGuid.isNotEmpty() })
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val game = games[0]
        val id = game["gameId"].asInt
        DeeplinkLaunchUtils.openGdp(menu, id, "session-1", GameTrackingInfo(id, "Game:$id", "", 0, 0, 0))
        val controller = Robolectric.buildActivity(GdpActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val state = ViewModelProvider(controller.get())[GdpViewModel::class.java].state
        assertTrue(GameHost.idleUntil { state.value is Async.Success })

        val page = state.value()!!
        assertEquals(game["title"].asString, page.gameName)
        assertEquals(game["synopsis"].asString, page.synopsis)
        assertEquals(game["packageName"].asString, page.packageName)
        assertEquals(GameOrientation.valueOf(game["orientation"].asString), page.orientation)
        assertEquals(game["developer"].asString, page.moreGameDetails.developerName)
        assertEquals(game["genre"].asString, page.moreGameDetails.genre)
        val sameGenre = games.filter { it !== game && it["genre"] == game["genre"] }.map { it["title"].asString }
        assertEquals(sameGenre, page.relatedGames.map { it.name })
        assertEquals("session-1", page.sharedMetadataUUID)

        // its share button offers the game's store link with the menu's session (the page drawn afresh after a
        // rotation: under Robolectric, Compose's frame clock only runs for the first app of a test run)
        val shown = controller.recreate().get()
        tap(shown, "Share")
        val chooser = shadowOf(shown).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(game["title"].asString, sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(DeeplinkLaunchUtils.playStoreUrl(game["packageName"].asString, "session-1"), sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Taps the innermost clickable element of the activity's Compose screen that shows [label]. */
    private fun tap(activity: Activity, label: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        fun labels(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { labels(it) }
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in labels(it) }
        val button = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
