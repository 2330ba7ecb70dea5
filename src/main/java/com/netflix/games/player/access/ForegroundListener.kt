/*
 * Forwards app foreground events to the PlayerAccessService. A normal foreground refreshes config
 * and checks auth directly, while a foreground without an API request runs
 * handleForegroundWithoutApiRequest in a coroutine launched on the service.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppForegroundListener
import com.netflix.mediaclient.android.app.ApplicationEvent
import kotlinx.coroutines.launch

/** Extends [AppForegroundListener] for receiving app foreground events. */
internal class ForegroundListener(private val service: PlayerAccessService) :
  AppForegroundListener() {
  override fun onForeground(event: ApplicationEvent) {
    Log.debug("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
    service.refreshConfigAndCheckAuth()
  }

  override fun onForegroundWithoutApiRequest(event: ApplicationEvent) {
    service.launch {
      service.handleForegroundWithoutApiRequest()
    }
  }
}
