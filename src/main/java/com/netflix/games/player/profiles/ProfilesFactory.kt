package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.ILogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.VideoAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

internal object ProfilesFactory {
    /**
     * The store is the primary delegate and the cache the secondary. Both share the same platform,
     * agents and loggers, but only the store receives the config agent.
     */
    fun create(
        platform: NetflixPlatform,
        agent: UserAgent,
        cloudGamesVideoAgent: VideoAgent,
        gdclAgent: SdkConfigAgent,
        clLogger: ClLogger,
        logger: ILogger
    ): ProfilesApi =
        CompositeMetricsCollector(
            primaryDelegate = ProfileStoreImpl(
                platform,
                agent,
                cloudGamesVideoAgent,
                gdclAgent,
                clLogger,
                logger
            ),
            secondaryDelegate = ProfileCacheImpl(
                platform,
                agent,
                cloudGamesVideoAgent,
                clLogger,
                logger
            ),
            logger
        )
}
