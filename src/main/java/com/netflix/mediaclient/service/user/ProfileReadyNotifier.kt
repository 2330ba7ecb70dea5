/*
 * Tells each user status listener the current profile is ready.
 */
package com.netflix.mediaclient.service.user

suspend fun notifyCurrentProfileReady(userAgent: UserAgentImpl) {
  for (listener in userAgent.getUserStatusListeners()) {
    listener.onCurrentProfileReadyToUse()
  }
}
