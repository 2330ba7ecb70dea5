package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

object NrtsAgentFactory {
    /**
     * Always builds the agent with a default NrtsConfig. Callers supply only context, the agents
     * it depends on and logger.
     */
    @JvmStatic
    fun create(
        platformClientContext: PlatformClientContext,
        nrEndpoints: List<String>,
        logger: ClLogger
    ): NrtsAgent =
        NrtsAgent(
            platformClientContext,
            nrEndpoints,
            NrtsConfig(),
            logger
        )

}
