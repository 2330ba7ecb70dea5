/*
 * Checks three NetflixActivity behaviours on a minimal subclass. A result coroutine completes when
 * the activity started with its session key is destroyed. The service-agent dialog's button runs
 * its callback. A finish broadcast ends every open instance.
 */
package com.netflix.mediaclient.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import com.netflix.cl.model.AppView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NetflixActivityTest {
    /**
     * The smallest concrete NetflixActivity: no screen, the SDK error activity's name, and
     * EndUiFlow as the result it reports.
     */
    class ErrorActivity : NetflixActivity() {
        override val uiScreen: AppView? = null
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
        override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    }

    @Test
    fun finishesOnTheFinishBroadcastAndShowsTheServiceAgentDialog() {
        var started: Intent? = null
        // The flow waits under a session key until the activity started with it reports its result.
        val result = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            // Started UNDISPATCHED on Main, the coroutine runs at once up to its first suspension.
            // That is how the start callback has put the key into started before buildActivity
            // reads it below.
            NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate("error")) { key ->
                started = Intent().also { NetflixActivity.addNetflixActivitySessionKey(it, key) }
            }
        }
        val controller = Robolectric.buildActivity(ErrorActivity::class.java, started).setup()
        val activity = controller.get()
        // A second instance without a session key, used to send the finish broadcast.
        val other = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()

        var retried = false
        activity.displayServiceAgentDialog("Error", "Something went wrong", "Retry", { retried = true }, false)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Something went wrong", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets any work the click queued run before retried is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retried)

        assertFalse(activity.isFinishing)
        // One instance's broadcast finishes both instances, the sender included.
        other.sendFinishNetflixActivitiesBroadcast()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertTrue(other.isFinishing)

        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the keyed activity hands its EndUiFlow result to the waiting coroutine.
        // getCompleted throws if the coroutine has not finished.
        assertEquals(NetflixActivityResult.EndUiFlow, result.getCompleted())
    }
}
