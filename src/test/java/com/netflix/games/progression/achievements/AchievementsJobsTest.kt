/*
 * Runs the achievements API and the headless achievement broadcasts against GameHost.server with
 * the member signed in. Three achievements are defined on the server before each test. Results are
 * checked in three places: the callbacks, the SDK's own achievement database reached through
 * GameFeaturesAgent, and the server's unlocked and read flags. The tests drive the surroundings
 * themselves. Robolectric shadows change connectivity and fire network callbacks,
 * TimeSource.delegate is swapped to move time forward, and idling the main looper lets posted and
 * delayed work run.
 */
package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.netflix.games.internal.Clock
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.MemberSignIn
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Achievements from the game's getAchievementApi() and the headless achievement commands, the
 * member signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class AchievementsJobsTest {
    private val app = GameHost.app
    private val profile = MemberSignIn.PROFILE

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
        // Defined in this order; the headless list is expected to return them in the same order.
        GameHost.server.achievements().define("first_steps", "collector", "secret_room")
    }

    /** Runs the main looper, its clock moving with real time, until [done] or about 10 s. */
    private fun idleUntil(done: () -> Boolean) = (1..100).any {
        // Each of up to 100 rounds advances the looper clock 100 ms, so delayed posts such as the
        // popup's start delay come due. It also sleeps 100 ms of real time so background work can
        // progress, and any() stops at the first round where done() holds.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
        done()
    }

    /**
     * Replaces the active network's capabilities: INTERNET always, VALIDATED only when validated
     * is true; the offline test uses a network without VALIDATED.
     */
    private fun network(validated: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** The device tells the SDK's network callbacks that the network is up. */
    private fun networkAvailable() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Calls onAvailable on every callback the SDK registered with the ConnectivityManager.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    /**
     * The same database the SDK writes, reached through the platform's GameFeaturesAgent.
     */
    private fun database() =
        NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!.getAchievementsCollector().database()

    /**
     * single() throws unless exactly one row of the member's profile has that id.
     */
    private fun stored(name: String) = runBlocking { database().getAchievementsByIds(profile, listOf(name)).single().state }

    @Test
    fun unlockIsStoredAndSentToTheServerAndARepeatAnswersTheSame() {
        val api = MemberSignIn.start().getAchievementApi()

        val result = MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }
        val repeat = MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }

        assertEquals(Achievement("first_steps", false), result.data)
        // A repeat unlock answers exactly like the first.
        assertEquals(Achievement("first_steps", false), repeat.data)
        assertTrue(GameHost.server.achievements().isUnlocked(profile, "first_steps"))
        // The row keeps the notify state; no activity is set up in this test, so no popup is
        // shown.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored("first_steps"))
    }

    @Test
    fun getAchievementsListsTheGamesAchievementsWithThePlayersStates() {
        val api = MemberSignIn.start().getAchievementApi()
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }

        val result = MemberSignIn.await<List<Achievement>> { done -> api.getAchievements { done(it) } }

        // Only collector was unlocked, so the other two stay locked.
        assertEquals(
            setOf(Achievement("first_steps", true), Achievement("collector", false), Achievement("secret_room", true)),
            result.data?.toSet()
        )
    }

    @Test
    fun showAchievementsPanelOpensTheAchievementsScreen() {
        val api = MemberSignIn.start().getAchievementApi()

        api.showAchievementsPanel()

        assertTrue(GameHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(AchievementsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theUnlockPopupShowsOverTheGameAndMarksTheAchievementRead() {
        val api = MemberSignIn.start().getAchievementApi()
        // Sets up a foreground activity so the popup has something to show over.
        Robolectric.buildActivity(Activity::class.java).setup()
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }

        // the SDK's notification queue shows it after its start delay, then marks it read
        assertTrue(idleUntil { stored("first_steps") == AchievementState.UNLOCKED_NOTIFIED })
        assertNotNull(shadowOf(app).latestPopupWindow)
        // Marking the achievement read reached the server as well as the local row.
        assertTrue(GameHost.server.achievements().isRead(profile, "first_steps"))
    }

    @Test
    fun unlocksWaitingTogetherShowInOnePopupAndAreAllMarkedRead() {
        val api = MemberSignIn.start().getAchievementApi()
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }

        // The activity is set up only after both unlocks, so both are already waiting and the
        // queue shows them together.
        Robolectric.buildActivity(Activity::class.java).setup()

        assertTrue(idleUntil { listOf("first_steps", "collector").all { GameHost.server.achievements().isRead(profile, it) } })
        val popup = shadowOf(app).latestPopupWindow.contentView
        // The batched popup shows the batched title in its body instead of an achievement name.
        assertEquals(app.getString(R.string.achievement_notification_batched_title), popup.findViewById<TextView>(R.id.body)!!.text.toString())
    }

    @Test
    fun anUnlockArrivingWhileABatchPopupShowsGetsAPopupOfItsOwn() {
        val api = MemberSignIn.start().getAchievementApi()
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(idleUntil { listOf("first_steps", "collector").all { GameHost.server.achievements().isRead(profile, it) } })

        // a third unlock comes while the batch's popup still shows
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("secret_room") { done(it) } }

        // The third popup's body shows that achievement's name alone.
        assertTrue(idleUntil { shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.body)!!.text.toString() == "secret_room" })
    }

    @Test
    fun anOfflineUnlockIsShownThenSentOnceTheNetworkIsBackAndTheLastSyncIs20sOld() {
        val api = MemberSignIn.start().getAchievementApi()
        Robolectric.buildActivity(Activity::class.java).setup()
        // The network is made unvalidated before the unlock so it is stored as offline.
        network(validated = false)
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }
        assertTrue(idleUntil { stored("collector") == AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY })

        network(validated = true)
        networkAvailable()
        // Lets about 2 s of looper and real time pass after the network returns before checking
        // the server.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        // Expected false: the network coming back alone does not send the unlock while the last
        // sync is recent.
        val sentAtOnce = GameHost.server.achievements().isUnlocked(profile, "collector")
        val clock = TimeSource.delegate
        // Adds 21 s to the current time, so the last sync looks more than 20 s old; the other
        // Clock members go to the saved clock.
        TimeSource.delegate = object : Clock by clock {
            override fun currentTimeMillis() = clock.currentTimeMillis() + 21_000
        }
        try {
            // Fires onAvailable again, now under the shifted clock.
            networkAvailable()
            assertTrue(GameHost.idleUntil { GameHost.server.achievements().isUnlocked(profile, "collector") })
        } finally {
            // Restored in finally so later tests get the real clock even when the wait fails.
            TimeSource.delegate = clock
        }
        assertFalse(sentAtOnce)
    }

    @Test
    fun theSignInAndAProfileChangeRefreshTheProfilesAchievements() {
        val api = MemberSignIn.start().getAchievementApi()
        // Sign-in fetches the member's list, which fills 3 rows for that profile.
        assertTrue(GameHost.idleUntil { runBlocking { database().getAchievements(profile) }.size == 3 })
        MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }

        MemberSignIn.switchProfile("PROF-MEMBER-3")

        // The new profile gets its own 3 rows after the switch.
        assertTrue(GameHost.idleUntil { runBlocking { database().getAchievements("PROF-MEMBER-3") }.size == 3 })
        val list = MemberSignIn.await<List<Achievement>> { done -> api.getAchievements { done(it) } }
        // All are locked, because the earlier unlock was made under the first profile.
        assertTrue(list.data!!.all { it.isLocked })
    }

    @Test
    fun unknownAndArchivedAchievementsAreRefusedEachWithItsError() {
        val api = MemberSignIn.start().getAchievementApi()
        // The list is fetched first so collector is stored locally before the server archives it.
        MemberSignIn.await<List<Achievement>> { done -> api.getAchievements { done(it) } }
        // retired after the player's list was stored: the server refuses it as archived
        GameHost.server.achievements().archive("collector")

        val archived = MemberSignIn.await<Achievement> { done -> api.unlockAchievement("collector") { done(it) } }
        val unknown = MemberSignIn.await<Achievement> { done -> api.unlockAchievement("no_such_achievement") { done(it) } }

        // Expected: -5001 for an unknown achievement and -5002 for an archived one.
        assertEquals(-5001, unknown.error?.code)
        assertEquals(-5002, archived.error?.code)
    }

    @Test
    fun withNoPlayerSignedInUnlocksAndTheListAreRefused() {
        // Started without MemberSignIn, so no player is signed in.
        val api = GameHost.startSdk().getAchievementApi()

        // Both calls are expected to answer -3 without a player.
        val unlock = MemberSignIn.await<Achievement> { done -> api.unlockAchievement("first_steps") { done(it) } }
        val list = MemberSignIn.await<List<Achievement>> { done -> api.getAchievements { done(it) } }

        assertEquals(-3, unlock.error?.code)
        assertEquals(-3, list.error?.code)
    }

    @Test
    fun headlessCommandsUnlockListAndShowThePanel() {
        MemberSignIn.start()

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_UNLOCK").putExtra("name", "collector"))
        assertTrue(GameHost.idleUntil { GameHost.server.achievements().isUnlocked(profile, "collector") })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"))
        assertTrue(GameHost.idleUntil { MemberSignIn.completed("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE") != null })
        // The list arrives as an ArrayList of Bundles under achievementInfos, each with a name
        // entry.
        val infos = MemberSignIn.completed("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")!!.getParcelableArrayListExtra("achievementInfos", Bundle::class.java)!!
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_PANEL"))

        assertEquals(listOf("first_steps", "collector", "secret_room"), infos.map { it.getString("name") })
        // The panel broadcast is expected to start AchievementsActivity.
        assertTrue(GameHost.idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AchievementsActivity::class.java.name })
    }
}
