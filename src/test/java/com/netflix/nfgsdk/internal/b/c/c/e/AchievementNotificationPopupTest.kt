/*
 * Shows one unlocked achievement in the popup over a resumed, visible activity. The call runs from
 * a coroutine on the main dispatcher, and the test advances Robolectric's main looper to drive it.
 * The popup's two callbacks are recorded: one fires when the popup is shown and the other when its
 * content is tapped. After the looper moves on by three more seconds, the launched call must have
 * returned, so showAchievements stays suspended while the popup runs and no longer.
 */
package com.netflix.nfgsdk.internal.b.c.c.e

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The achievement-unlocked popup shown over the game's Activity. */
@RunWith(RobolectricTestRunner::class)
class AchievementNotificationPopupTest {
    /**
     * Built through visible() so that the activity's window has been added. The popup is shown
     * over that window.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).create().start().resume().visible().get()
    private val unlocked = Achievement("first_steps", "First steps", "You finished the first level", null, AchievementStatus.Unlocked(null, false))

    @Test
    fun unlockedAchievementPopsUpOverTheGameAndOpensOnTap() {
        val popup = AchievementNotificationPopup(activity)
        val shown = mutableListOf<List<Achievement>>()
        val tapped = mutableListOf<List<Achievement>>()
        val job = MainScope().launch(Dispatchers.Main) {
            popup.showAchievements(activity, listOf(unlocked), { tapped += it }, { shown += it })
        }
        // Half a second of looper time lets the launched coroutine run and the popup appear,
        // because the main dispatcher posts its work to this looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(popup.isShowing)
        assertEquals(listOf(listOf(unlocked)), shown)
        assertEquals(activity.getString(R.string.achievement_notification_single_title), popup.contentView.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("First steps", popup.contentView.findViewById<TextView>(R.id.body)!!.text)
        (popup.contentView as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf(listOf(unlocked)), tapped)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(job.isCompleted)
        // Dismissed here so the popup window does not stay attached after the test.
        popup.dismiss()
    }
}
