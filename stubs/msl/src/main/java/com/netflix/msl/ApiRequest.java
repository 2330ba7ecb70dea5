package com.netflix.msl;

import java.util.Map;

/**
 * Stand-in for the MSL client's edge API request (outside code; see README "Stand-ins"): the
 * element that PingRequester writes as the second entry of the edge JSON array.
 */
public final class ApiRequest {
    public final String path;
    public final String method;
    public final Map<String, String> headers;
    public final Object query;
    public final String data;

    public ApiRequest(final String path, final String method, final Map<String, String> headers, final Object query, final String data) {
        this.path = path;
        this.method = method;
        this.headers = headers;
        this.query = query;
        this.data = data;
    }
}
