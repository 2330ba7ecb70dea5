/*
 * Adapts an upstream flow of notification lists so each collector is wrapped in
 * FilteringCollector, dropping empty lists before they arrive.
 */
package com.netflix.games.social.c

import com.netflix.games.social.notifications.SocialNotification as Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(
  private val upstream: Flow<List<Notification>>
) : Flow<List<Notification>> {
  override suspend fun collect(collector: FlowCollector<List<Notification>>) {
    upstream.collect(
        FilteringCollector(collector)
    )
  }
}
