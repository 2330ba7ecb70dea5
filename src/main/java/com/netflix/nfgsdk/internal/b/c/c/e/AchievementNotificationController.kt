/*
 * Shows a list of achievements as one animated notification inside a container view. One
 * achievement shows its localized title under a fixed heading, and several show a single batched
 * message. The view is added to the container and onShown is called. The view then slides in,
 * stays for 2400 ms and slides back out. The suspending show call returns only after the exit
 * animation ends, and cancelling the coroutine cancels the running animation.
 */
package com.netflix.nfgsdk.internal.b.c.c.e

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AchievementNotificationController(val container: ViewGroup) {
  suspend fun show(
      achievements: List<Achievement>,
      onClick: (List<Achievement>) -> Unit,
      onShown: (List<Achievement>) -> Unit
  ) {
    // With an empty list, no view is added and neither callback runs.
    if (achievements.isEmpty()) {
      return
    }
    val achievement = AchievementNotificationView(container.context)
    if (achievements.size == 1) {
      achievement.body = achievements[0].localizedTitle
      achievement.title = container.resources.getString(R.string.achievement_notification_single_title)
    } else {
      achievement.body = container.resources.getString(R.string.achievement_notification_batched_title)
    }
    achievement.setOnClickListener {
      // The listener clears itself before calling onClick, so repeated taps report the batch only
      // once.
      achievement.setOnClickListener(null)
      onClick(achievements)
    }
    container.addView(achievement)
    onShown(achievements.toMutableList())
    achievement.playAndRemove()
  }

  fun clear() = container.removeAllViews()

  private fun containerScreenY(): Int {
    val location = IntArray(2)
    container.getLocationOnScreen(location)
    return location[1]
  }

  private suspend fun NotificationsView.playAndRemove() {
    val y = animateIn()
    // This is how long the notification stays fully shown between the two animations.
    delay(2400)
    animateOut(y)
  }

  // Offset that places the view just above the container's top edge on screen.
  private suspend fun NotificationsView.animateIn() = suspendCancellableCoroutine<Int> { cont ->
    cont.invokeOnCancellation { animate().cancel() }
    // If the view already has a valid layout, its screen offset can be worked out now. Otherwise
    // this waits for the next layout pass.
    if (isLaidOut && !isLayoutRequested) {
      // For example, a container whose top is at screen y 100 and whose height is 200 gives y =
      // -300.
      val y = -(containerScreenY() + container.height)
      animationIn(300, translationY = y) {
        cont.resume(y)
      }
    } else {
      addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // The listener removes itself, so the animation starts on the first layout pass only.
          v.removeOnLayoutChangeListener(this)
          val y = -(containerScreenY() + container.height)
          animationIn(300, translationY = y) {
            cont.resume(y)
          }
        }
      })
    }
  }

  private suspend fun NotificationsView.animateOut(y: Int) = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { animate().cancel() }
    // Clicks are turned off during the exit animation, so a tap while the view slides out does
    // nothing.
    setOnClickListener(null)
    animationOut(300, translationY = y) {
      cont.resume(Unit)
    }
  }
}
