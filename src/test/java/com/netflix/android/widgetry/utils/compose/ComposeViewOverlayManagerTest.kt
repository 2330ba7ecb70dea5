/*
 * Checks ComposeViewOverlayManager on a Robolectric ComponentActivity. Two show calls without
 * replace put a ComposeView over the content frame but compose only the first. Each dismiss lets
 * the queued content compose, and the last dismiss leaves no ComposeView in the frame.
 */
package com.netflix.android.widgetry.utils.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeViewOverlayManagerTest {
    @Test
    fun showsContentOverTheActivityAndQueuesTheNextUntilDismissed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        val manager = ComposeViewOverlayManager(activity)
        val shown = mutableListOf<String>()
        val disposed = mutableListOf<String>()

        // SideEffect runs only after a composition succeeds, so shown records which content
        // actually composed, in order.
        manager.show(replace = false, onDispose = { disposed += "first" }) { SideEffect { shown += "first" } }
        manager.show(replace = false, onDispose = { disposed += "second" }) { SideEffect { shown += "second" } }
        // Idling the main looper runs pending posts and the composition before the checks read
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content.getChildAt(content.childCount - 1) is ComposeView)
        assertEquals(listOf("first"), shown)

        manager.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), shown)

        manager.dismiss()
        assertEquals(0, (0 until content.childCount).count { content.getChildAt(it) is ComposeView })
    }
}
