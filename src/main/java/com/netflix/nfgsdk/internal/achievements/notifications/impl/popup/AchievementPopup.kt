package com.netflix.nfgsdk.internal.achievements.notifications.impl.popup

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.progression.achievements.notification.view.AchievementNotificationView
import kotlinx.coroutines.delay

/**
 * The popup of newly unlocked achievements over the game's activity: one shows its name under the
 * single title, several the batched title. A tap hands the achievements to onTapped.
 */
class AchievementPopup(private val context: Context) : NetflixPopupWindow(context) {
    private var view: AchievementNotificationView? = null

    override fun updateContentView(context: Context) = setContentView(view)

    /** Shows the popup and returns once it has been shown for its time. */
    suspend fun show(
        activity: Activity,
        achievements: List<Achievement>,
        onTapped: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit,
    ) {
        view = AchievementNotificationView(context).apply {
            if (achievements.size == 1) {
                body = achievements[0].name
                title = context.getString(R.string.achievement_notification_single_title)
            } else {
                body = context.getString(R.string.achievement_notification_batched_title)
            }
            setOnClickListener { onTapped(achievements) }
        }
        show(activity)
        onShown(achievements)
        delay(SHOW_TIME_MS)
    }

    override fun dismiss() {
        view = null
        super.dismiss()
    }

    private companion object {
        const val SHOW_TIME_MS = 2400L
    }
}
