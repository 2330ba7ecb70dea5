/*
 * Supplies server URLs and paths, including a per-user path, and opens an HttpConnection for a URL
 * with headers and a body.
 */
package com.netflix.msl.client.c;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface EndpointProvider {
    URL getEndpoint();
    String getName();
    boolean isEnabled();
    URL getUrl(String url);
    String getPath();
    com.netflix.msl.client.d.HttpConnection openConnection(String url, Map<String, String> die, Object body, List<Object> plan) throws IOException;
    String getUserPath(String userId);
}
