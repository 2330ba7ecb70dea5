package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.AccessConfig
import com.netflix.games.player.access.PlayerAccessChecker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryFeatureConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgent
import com.netflix.nfgsdk.internal.validation.Validator

/**
 * Only constructs the check and runs none of it.
 */
class AccessCheckFactoryImpl : CheckAccessTaskFactory {
    override fun create(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        discoveryConfig: DiscoveryFeatureConfig,
        gameSession: GameSessionAgent,
        gameId: String,
        accessConfig: AccessConfig
    ): CheckAccessTask {
        // Each call returns a new instance, so no state or start time is shared between checks.
        // The other arguments pass through unchanged; the user agent gives the user repository, and
        // the validator checks within the game session.
        val validator = Validator(context, userAgent, gameSession)
        return PlayerAccessChecker(
            context,
            platform,
            userAgent,
            logger,
            (userAgent as UserAgentImpl).getUserRepository(),
            validator,
            gameId,
            accessConfig
        )
    }
}
