package com.netflix.mediaclient.service.common;

import com.netflix.mediaclient.net.NetworkFactory;

/**
 * What the MSL client's configuration takes from the agent that hosts it: the endpoints and the
 * factory of its connections.
 */
public interface ServiceAgentProvider {
    Endpoints getEndpoints();

    NetworkFactory getNetworkClient();
}
