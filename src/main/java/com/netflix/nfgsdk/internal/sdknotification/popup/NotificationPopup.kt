/*
 * Shows a popup holding a notifications view in a top corner, offset so that it ends just left of
 * the game menu button when that button sits at the top right. showAfterDelay keeps the popup up
 * for a display period while a completion callback runs alongside, and returns only when both are
 * done. dismiss drops the view and activity references that the content update and margin
 * calculation rely on.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.WindowUtils as ScreenUtils
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

/**
 * NotificationPopup anchors itself near the game menu button and shows a notifications view.
 */
internal class NotificationPopup (context: Context, private val infoProvider: GameMenuButtonInfoProvider) :
    NetflixPopupWindow(context) {

    val animationTimeMs = context.resources.getInteger(R.integer.activity_transition_anim_time_ms)
    private var notificationsView: NotificationsView? = null
    /**
     * Held weakly so the popup does not keep a finished activity alive; getHorizontalMargin uses
     * only the base margin once it is gone.
     */
    private var activityRef: WeakReference<Activity>? = null

    override fun updateContentView(context: Context) = setContentView(notificationsView)

    suspend fun showAfterDelay(
        activity: Activity,
        notificationsView: NotificationsView,
        completion: suspend () -> Unit,
    ) {
        activityRef = WeakReference(activity)
        this.notificationsView = notificationsView

        val isLayoutRtl = localizedContext(activity)
            .resources
            .configuration.locales[0]
            .let { TextUtils.getLayoutDirectionFromLocale(it) } == View.LAYOUT_DIRECTION_RTL

        // Right-to-left locales pin the popup to the top left, where getHorizontalMargin adds no
        // button offset.
        val gravity = if (isLayoutRtl) Gravity.TOP or Gravity.LEFT else Gravity.TOP or Gravity.RIGHT

        show(activity, gravity)

        // Runs as a child of the caller's job, so cancelling the caller cancels the pending
        // completion; it starts 300 ms in while the display delay counts down.
        val isComplete = CoroutineScope(coroutineContext).async {
            delay(300L)
            completion()
        }
        // An empty or missing override falls back to the default delay
        delay((PreferenceUtils.getString(activity, "notification_delay_duration", "")
            .takeUnless { it.isNullOrEmpty() }?.toLong() ?: 2400L))
        // Awaited only after the display delay: with the default 2400 ms, a 100 ms completion
        // returns at 2400 ms and a 3000 ms one at 3300 ms; a non-numeric stored delay throws
        // NumberFormatException before this point.
        isComplete.await()
    }

    /** How long the popup takes to go once dismissed, before the next one may show. */
    fun dismissDelay() = animationTimeMs.toLong()

    override fun getHorizontalMargin(gravity: Int): Int {
        val activity = activityRef?.get()
        var startValue = 0
        if (activity != null) {
            val width = ScreenUtils.getWindowBounds(activity).width()
            val rectOnScreen = infoProvider.getRectOnScreen(activity)
            if (infoProvider.getLocation(activity) == Location.TopRight &&
                    gravity == (Gravity.TOP or Gravity.RIGHT)) {
                // Distance from the button's left edge to the window's right edge; a width of 1080
                // and a left of 980 add 100 to the base margin.
                startValue = width - rectOnScreen.left
            }
        }

        return startValue + super.getHorizontalMargin(gravity)
    }

    override fun dismiss() {
        // Cleared before the popup goes, so a later updateContentView gets no view and the margin
        // gets no offset until showAfterDelay runs again.
        notificationsView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

}
