package com.netflix.games.social.c

import com.netflix.cl.model.AppView
import com.netflix.games.social.notifications.SocialNotification

/**
 * What a shown social notification was built from: the notifications of one type, their count,
 * the screen it is logged under, its text and, for a single notification, the player's handle.
 */
data class NotificationMetaDatas(
  val notificationCount: Int,
  val appView: AppView,
  val deepLink: String?,
  val message: String,
  val notifications: List<SocialNotification>,
)
