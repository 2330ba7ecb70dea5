package com.netflix.mediaclient.service.common

import com.netflix.mediaclient.net.NetworkFactory
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * What the MSL client's configuration takes from the agent that hosts it: the platform's context
 * (whose config value says whether client logging is on), the endpoints and the factory of its
 * connections.
 */
interface ServiceAgentProvider {
    val context: PlatformClientContext

    fun getEndpoints(): Endpoints

    fun getNetworkClient(): NetworkFactory
}
