/*
 * Hosts the achievement controller inside a popup window whose content is a NotificationContainer.
 * showAchievements shows the window on the activity, then suspends while the controller runs the
 * animation. Dismissing the popup also empties the container.
 */
package com.netflix.nfgsdk.internal.b.c.c.e

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

class AchievementNotificationPopup(context: Context) : NetflixPopupWindow(context) {

  private val controller = AchievementNotificationController(NotificationContainer(context))

  suspend fun showAchievements(
      activity: Activity,
      achievements: List<Achievement>,
      onClick: (List<Achievement>) -> Unit,
      onShown: (List<Achievement>) -> Unit
  ) {
    show(activity)
    controller.show(achievements, onClick, onShown)
  }

  override fun dismiss() {
    super.dismiss()
    controller.clear()
  }

  override fun updateContentView(context: Context) {
    // The content view is set only once, so the same container is reused each time the popup is
    // shown.
    if (contentView == null) {
      contentView = controller.container
    }
  }
}
