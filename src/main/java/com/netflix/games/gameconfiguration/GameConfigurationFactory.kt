/*
 * Builds the public game-configuration API by wrapping a GameConfigurationServiceImpl, made from
 * the config agent, connectivity checks and logger, in a GameConfigurationClient.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.gameconfiguration.client.GameConfigurationClient
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.config.SdkConfigAgent

internal object GameConfigurationFactory {
    @JvmStatic
    fun create(
        agent: SdkConfigAgent,
        connectivity: ConnectivityApi,
        logger: Logger,
    ): GameConfigurationApi {
        // Only three arguments are passed, so the service keeps its default tag and a
        // DefaultConfigRequestTracker built on the same connectivity.
        val service = GameConfigurationServiceImpl(
            agent,
            connectivity,
            logger,
        )

        // The same logger serves both the service's diagnostics and this API wrapper.
        return GameConfigurationClient.create(
            service,
            logger,
        )
    }
}
