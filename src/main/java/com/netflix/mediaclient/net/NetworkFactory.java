/*
 * Lets callers obtain raw HttpURLConnections, Volley RequestQueues or HttpConnection wrappers
 * without knowing how they are configured. DefaultNetworkFactory is the implementation in these
 * files.
 */
package com.netflix.mediaclient.net;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.netflix.msl.client.d.HttpConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface NetworkFactory {
    HttpURLConnection openHttpConnection(URL url) throws IOException;

    RequestQueue createNetworkDispatcher(Cache cache, Network network, String logPrefix);

    HttpConnection createConnection(String url, Map<String, String> headers, Object tag) throws IOException;
}
