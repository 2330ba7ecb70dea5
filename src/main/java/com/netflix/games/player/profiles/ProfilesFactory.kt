package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger

internal object ProfilesFactory {
    /**
     * The storage answers the current profile from the user agent, with the config agent deciding
     * the legacy gamer values; the service reaches the server through the same user agent.
     */
    fun create(
        agent: UserAgent,
        gdclAgent: SdkConfigAgent,
        clLogger: ClLogger,
        logger: Logger
    ): ProfilesApi =
        ProfilesClientImpl(
            ProfileCacheImpl(
                agent,
                gdclAgent,
                PlayerIdentityLogger(clLogger)
            ),
            ProfilesServiceImpl(agent),
            logger
        )
}
