package com.netflix.games.player.access

import com.netflix.mediaclient.Log

/**
 * Waits until the service is ready, then shows the Netflix UI on app foreground if the access
 * check asks for it.
 */
internal suspend fun PlayerAccessService.onAppForeground() {
  // Suspends until the service is ready, so the access check never runs early.
  awaitReady()
  // get the current state of auth to determine if we should show the UI.
  val result = checkAccess("app_foregrounded")

  if (shouldShowUi(result)) {
    Log.debug("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
    showUi(result, switchUiFocus = false)
  } else if (result.state == AccessState.PLAYER_ACCESS_OK) {
    uiManager.sdkUi().completeModerationActivity(null)
  }
}
