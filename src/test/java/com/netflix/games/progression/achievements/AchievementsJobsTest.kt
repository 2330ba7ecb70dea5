package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Achievements from the game's getAchievementApi() and the headless achievement commands, the
 * member signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class AchievementsJobsTest {
    private val app = GameHost.app
    private val profile = "ACCT-MEMBER-1"

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
        GameHost.server.achievements().define("first_steps", "collector", "secret_room")
    }

    /** Signs the member in (the headless login) and selects the first profile, which gains access. */
    private fun signedIn(): NetflixGames {
        val games = GameHost.startSdk()
        GameHost.server.accounts().grantAccess()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "member@example.com").putExtra("password", "correct-horse"))
        check(GameHost.idleUntil { userAgent.userState != UserAgent.UserState.NotSignedIn }) { "not signed in" }
        // nothing hands the signed-in user to MSL yet (sign-in area): the test does, as MSL would
        NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(MslAgent::class.java)!!.applyUserCredentials(profile, "signed-in")
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", profile))
        check(GameHost.idleUntil { completed("com.netflixgames.HEADLESS_LOGIN_COMPLETE") != null })
        check(completed("com.netflixgames.HEADLESS_LOGIN_COMPLETE")!!.getBooleanExtra("success", false))
        return games
    }

    private fun completed(action: String) = shadowOf(app).broadcastIntents.lastOrNull { it.action == action }

    private fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        check(GameHost.idleUntil { result != null }) { "no answer" }
        return result!!
    }

    private fun stored(name: String) = runBlocking {
        NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!
            .getAchievementsCollector().database().getAchievementsByIds(profile, listOf(name)).single().state
    }

    @Test
    fun unlockIsStoredAndSentToTheServerAndARepeatAnswersTheSame() {
        val api = signedIn().getAchievementApi()

        val result = await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }
        val repeat = await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }

        assertEquals(Achievement("first_steps", false), result.data)
        assertEquals(Achievement("first_steps", false), repeat.data)
        assertTrue(GameHost.server.achievements().isUnlocked(profile, "first_steps"))
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored("first_steps"))
    }

    @Test
    fun getAchievementsListsTheGamesAchievementsWithThePlayersStates() {
        val api = signedIn().getAchievementApi()
        await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }

        val result = await<List<Achievement>> { done -> api.getAchievements { done(it) } }

        assertEquals(
            setOf(Achievement("first_steps", true), Achievement("collector", false), Achievement("secret_room", true)),
            result.data?.toSet()
        )
    }

    @Test
    fun showAchievementsPanelOpensTheAchievementsScreen() {
        val api = signedIn().getAchievementApi()

        api.showAchievementsPanel()

        assertTrue(GameHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(AchievementsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theUnlockPopupShowsOverTheGameAndMarksTheAchievementRead() {
        val api = signedIn().getAchievementApi()
        Robolectric.buildActivity(Activity::class.java).setup()
        await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }

        // the SDK's notification queue shows it after its start delay, then marks it read
        val shown = (1..100).any {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            stored("first_steps") == AchievementState.UNLOCKED_NOTIFIED
        }
        assertTrue(shown)
        assertNotNull(shadowOf(app).latestPopupWindow)
        assertTrue(GameHost.server.achievements().isRead(profile, "first_steps"))
    }

    @Test
    fun headlessCommandsUnlockListAndShowThePanel() {
        signedIn()

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_UNLOCK").putExtra("name", "collector"))
        assertTrue(GameHost.idleUntil { GameHost.server.achievements().isUnlocked(profile, "collector") })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"))
        assertTrue(GameHost.idleUntil { completed("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE") != null })
        val infos = completed("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")!!.getParcelableArrayListExtra("achievementInfos", Bundle::class.java)!!
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_PANEL"))

        assertEquals(listOf("first_steps", "collector", "secret_room"), infos.map { it.getString("name") })
        assertTrue(GameHost.idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AchievementsActivity::class.java.name })
    }
}
