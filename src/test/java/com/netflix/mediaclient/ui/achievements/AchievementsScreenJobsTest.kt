/*
 * Signs a member in, opens the in-game menu and then the achievements screen from it. Both are
 * compared with the definitions in achievements.json and the unlocks the test server records for
 * the profile. Activities are never started for real: each one is read from the app's recorded
 * start intents and built with Robolectric, and GameHost.idleUntil waits for the asynchronous
 * state in between.
 */
package com.netflix.mediaclient.ui.achievements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandlerImpl
import com.netflix.nfgsdk.R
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
 * The achievements screen, opened from the in-game menu, with the player's achievements as the
 * stand-in keeps them (achievements.json and the player's unlocks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class AchievementsScreenJobsTest {
    private val app = GameHost.app
    /**
     * Every definition as a JSON object. Its name is what the server's unlock check takes; its
     * title is what the screen shows.
     */
    private val definitions = Json.resource("achievements.json").getAsJsonArray("achievements").map { a -> a.asJsonObject }

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order; views that
     * are not shown are left out.
     */
    private fun texts(view: View): List<String> = (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theMenusAchievementsOpenTheScreenListingThePlayersAchievements() {
        GameHost.startSdk()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRegistry()!!.getAgent(UserAgent::class.java)!!
        // Sign-in runs on IO, and the wait below ends once a profile has been chosen.
        GlobalScope.launch(Dispatchers.IO) { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(GameHost.idleUntil { userAgent.currentProfileGuid != null })
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single fails unless the menu holds exactly one fragment.
        val fragment = menu.supportFragmentManager.fragments.single() as DiscoveryMenuFragment
        // the menu's button shows how many of the game's achievements the player has unlocked
        val unlocked = definitions.count { GameHost.server.achievements().isUnlocked(userAgent.currentProfileGuid, it["name"].asString) }
        // The count arrives asynchronously, so the wait compares it with unlocked out of all
        // definitions: 2 unlocked of 5 gives AchievementCount(2, 5).
        assertTrue(GameHost.idleUntil { fragment.settingsViewModel.achievementCount.value == AchievementCount(unlocked, definitions.size) })
        DiscoveryMenuFragmentEventHandlerImpl(fragment, false).handleEvent(Event.OpenAchievements)

        var started: android.content.Intent? = null
        assertTrue(GameHost.idleUntil {
            // Drains the recorded start intents until one targets AchievementsActivity. Intents
            // for other activities are consumed on the way, and the sequence ends when none is
            // left.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AchievementsActivity::class.java.name }
            started != null
        })
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, started).setup().get()

        // the screen: the same count, and the titles of the achievements that are not hidden, each once
        val count = screen.findViewById<TextView>(R.id.achievement_count)!!
        assertTrue(GameHost.idleUntil { count.isShown })
        // The same numbers as the menu, shown as unlocked/total, for example 2/5.
        assertEquals("$unlocked/${definitions.size}", count.text.toString())
        val shown = texts(screen.window.decorView)
        // A definition counts as hidden when it has a hidden key at all, whatever the key's value.
        val titles = definitions.filter { !it.has("hidden") }.map { it["title"].asString }
        // Comparing sorted lists checks that each visible title appears exactly once, since a
        // missing or doubled title changes the list. The full shown list is the failure message.
        assertEquals(shown.toString(), titles.sorted(), shown.filter { it in titles }.sorted())
    }
}
