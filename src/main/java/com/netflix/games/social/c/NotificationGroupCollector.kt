package com.netflix.games.social.c

import com.netflix.games.social.notifications.SocialNotification as Notification
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationGroupCollector(
  private val collector: FlowCollector<Unit>
) : FlowCollector<List<Notification>> {
  /**
   * A list holding both invite types emits Unit twice. An empty list emits nothing.
   */
  override suspend fun emit(value: List<Notification>) {
    // One emission per notification type present in the list
    value.groupBy { it.type }.forEach {
      collector.emit(Unit)
    }
  }
}
