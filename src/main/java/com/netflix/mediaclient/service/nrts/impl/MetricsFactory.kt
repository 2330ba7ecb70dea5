package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

object MetricsFactory {
    /**
     * Always builds the client with a default NrtsConfig. Callers supply only context, endpoints
     * and logger.
     */
    @JvmStatic
    fun create(
        platformClientContext: PlatformClientContext,
        nrEndpoints: List<String>,
        logger: ClLogger
    ): NrtsClient =
        NrtsClient(
            platformClientContext,
            nrEndpoints,
            NrtsConfig(),
            logger
        )

}
