/*
 * Default NetworkFactory that builds network objects with fixed settings. It returns raw
 * HttpURLConnections with 5-second connect and read timeouts. It returns Volley request queues
 * that deliver results on the main thread. It returns UrlConnectionWrapper instances for callers
 * that need the HttpConnection interface.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.netflix.msl.client.d.HttpConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DefaultNetworkFactory implements NetworkFactory {
    private final Context context;

    public DefaultNetworkFactory(Context context) {
        this.context = context;
    }

    @Override
    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(5000);
        urlConnection.setReadTimeout(5000);
        return urlConnection;
    }

    @Override
    public final RequestQueue createNetworkDispatcher(Cache cache, Network network, String logPrefix) {
        // The queue uses four network dispatcher threads. ExecutorDelivery posts results through a
        // Handler on the main looper, so response callbacks run on the UI thread.
        return new RequestQueue(cache, network, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    @Override
    public final HttpConnection createConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        return new UrlConnectionWrapper(url, headers, tag);
    }
}
