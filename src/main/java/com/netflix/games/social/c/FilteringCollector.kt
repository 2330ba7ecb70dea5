/*
 * Wraps a notification-list collector and forwards only non-empty lists to it, so downstream never
 * sees an empty batch.
 */
package com.netflix.games.social.c

import com.netflix.games.social.notifications.SocialNotification as Notification
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
  private val collector: FlowCollector<List<Notification>>
) : FlowCollector<List<Notification>> {
  override suspend fun emit(value: List<Notification>) {
    if (value.isNotEmpty()) {
      collector.emit(value)
    }
  }
}
