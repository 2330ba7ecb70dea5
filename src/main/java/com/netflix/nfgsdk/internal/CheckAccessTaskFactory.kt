package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.AccessConfig
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryFeatureConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgent

/**
 * One player access check, built for one request of the access service and run once.
 */
fun interface CheckAccessTask {
    suspend fun run(): CheckAccessResult
}

/**
 * Builds the access check the access service runs: a new one per check, so no state is shared
 * between checks.
 */
interface CheckAccessTaskFactory {
    fun create(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        discoveryConfig: DiscoveryFeatureConfig,
        gameSession: GameSessionAgent,
        interactionId: String,
        accessConfig: AccessConfig,
    ): CheckAccessTask
}
