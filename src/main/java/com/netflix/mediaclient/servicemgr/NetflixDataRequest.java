package com.netflix.mediaclient.servicemgr;

/**
 * A request that the network agent queues: an MSL request or a direct HTTPS request.
 */
public interface NetflixDataRequest {
}
