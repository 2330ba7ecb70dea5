package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Each listener gets a null handle when the result carries no handle.
 */
suspend fun notifyHandleChanged(
  userAgent: UserAgentImpl,
  handleResult: SetHandleRequest.Result,
) {
  for (listener in userAgent.getUserStatusListeners()) {
    listener.onHandleChanged(handleResult.handle?.fullHandle)
  }
}
