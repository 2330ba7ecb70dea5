package com.netflix.mediaclient.service.msl;

/**
 * A request that the MSL agent sends (MslAgent.sendRequest).
 */
public interface MSLRequest {
}
