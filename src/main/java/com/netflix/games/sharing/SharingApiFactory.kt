package com.netflix.games.sharing

import com.netflix.games.logging.Logger
import com.netflix.games.sharing.client.SharingClientImpl
import com.netflix.mediaclient.service.user.UserAgent

object SharingApiFactory {

  /**
   * JvmStatic lets Java callers use SharingApiFactory.create without going through INSTANCE.
   */
  @JvmStatic
  fun create(profileApi: UserAgent, logger: Logger): SharingApi {
    // The client and the service it delegates to share one logger.
    return SharingClientImpl(
      handler = SharingServiceImpl(profileApi, logger),
      logger = logger
    )
  }

}
