package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.metrics.MetricSink
import com.netflix.games.player.access.PlayerAccessCheckImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserProfile
import com.netflix.nfgsdk.internal.session.SessionValidator

/**
 * Only constructs the check and runs none of it.
 */
class AccessCheckFactoryImpl : AccessCheckFactory {
    override fun createAccessCheck(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        userProfile: UserProfile,
        validator: SessionValidator,
        gameId: String,
        metric: MetricSink
    ): AccessCheck {
        // Each call returns a new instance, so no state or start time is shared between checks.
        // Arguments pass through unchanged and in declared order.
        return PlayerAccessCheckImpl(
            context,
            platform,
            userAgent,
            logger,
            userProfile,
            validator,
            gameId,
            metric
        )
    }
}
