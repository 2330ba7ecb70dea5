/*
 * Looks up the game features agent by name in the platform's agent registry and wraps its
 * discovery UI agent in a new DiscoveryRepoImpl on every call.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Provides DiscoveryRepo instance from netflix platform
 */
object DiscoveryRepoProvider {

    @JvmStatic
    fun discoveryRepo(): DiscoveryRepo {
        // If the platform or the agent is absent, agent is null and the cast below throws instead
        // of returning a repo.
        val agent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgentByName("GameFeaturesAgent")

        return DiscoveryRepoImpl(uiAgent = (agent as GameFeaturesAgent).getDiscoveryUiAgent() as DiscoveryUiAgent)
    }
}
