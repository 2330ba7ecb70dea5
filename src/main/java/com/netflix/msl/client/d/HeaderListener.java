package com.netflix.msl.client.d;

import java.util.List;
import java.util.Map;

/**
 * Interface to receive notification of HTTP headers returned in HTTP response from the
 * server.
 */
public interface HeaderListener {
    /**
     * Called with the HTTP headers of a response.
     * 
     * @param headers the response headers
     */
	void onHeaders(Map<String, List<String>> headers);
}
