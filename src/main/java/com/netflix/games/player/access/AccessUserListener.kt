/*
 * Turns user-agent callbacks into access-service work. Login, logout and a completed profile
 * change each push the current player id to the crash reporter, and login also maps the user state
 * to an AccessState for showLoginState. Suspend work goes through service.launch, so each callback
 * returns without waiting for it. Menu resets catch Throwable, so a UI failure is only logged.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserAgentListener
import kotlinx.coroutines.launch

/**
 * Listens for [UserAgent] events on behalf of the [AccessServiceImpl].
 */
internal class AccessUserListener(
  val service: AccessServiceImpl
) : UserAgentListener() {
  override fun onLogin() {
    CrashReporterProvider.getCrashReporter().updatePlayerId(service.userAgent.currentPlayerId)
    val userState: UserAgent.UserState = service.userAgent.userState
    val accessState =
      when (userState) {
        UserState.SignedIn -> AccessState.PLAYER_ACCESS_OK
        UserState.SignedInForceSelectProfile -> AccessState.SHOW_PROFILE_GATE
        UserState.SignedInAwaitTos -> AccessState.SHOW_REGISTRATION_SCREEN
        UserState.SignedInAwaitFinishSignup -> AccessState.SHOW_COPY_LINK
        else -> {
          AccessState.SHOW_LOGIN_SCREEN
        }
      }
    service.launch {
      service.showLoginState(accessState)
    }
  }

  override fun onLogout(reason: UserAgent.LogoutReason?) {
    CrashReporterProvider.getCrashReporter().updatePlayerId(service.userAgent.currentPlayerId)
    // Menus are cleared synchronously before handleLogout is launched, and a failure here is only
    // logged, so logout handling still goes ahead.
    try {
      service.gameAppContext.getUiApi().clearAndResetAllNetflixMenus()
    } catch (e: Throwable) {
      Log.error("nf_AccessServiceImpl", e, "Failed hideNetflixMenu!")
    }
    service.launch {
      service.handleLogout(reason)
    }
  }

  override fun onProfileChangeStarting(starting: Boolean) {
    // Only the start of a profile change clears menus, and a call with false does nothing.
    if (starting) {
      try {
        service.gameAppContext.getUiApi().clearAndResetAllNetflixMenus()
      } catch (e: Throwable) {
        Log.error("nf_AccessServiceImpl", e, "Failed resetAllNetflixMenus!")
      }
    }
  }

  override fun onProfileChange(changed: Boolean) {
    if (changed) {
      CrashReporterProvider.getCrashReporter().updatePlayerId(service.userAgent.currentPlayerId)
    }
  }

  override fun onCurrentProfileReadyToUse() {
    Log.debug("nf_AccessServiceImpl", "onCurrentProfileReadiness")
    service.launch {
      // Both calls run in one coroutine, so the SDK-ready signal is sent only after the access
      // check finishes.
      service.checkPlayerAccessInternal("onProfileReadyToUse")
      service.sendSdkReady("onProfileReadyToUse")
    }
  }

  override fun onPlayerTransfer() {
    Log.debug("nf_AccessServiceImpl", "onPlayerTransfer")
    service.onUserStatusChanged()
  }
}
