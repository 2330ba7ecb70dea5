package com.netflix.mediaclient.service.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The edge endpoints the SDK talks to, all under one base URL: the MSL and API paths, the client
 * log path and the websocket.
 */
public final class Endpoints {
    private final String baseUrl;

    public Endpoints(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrlString(String path) {
        return baseUrl + path;
    }

    public URL getUrl(String path) {
        try {
            return new URL(getUrlString(path));
        } catch (MalformedURLException e) {
            throw new IllegalStateException("No valid edge endpoint for " + path, e);
        }
    }

    public URL getMslUrl(String path) {
        return getUrl(path);
    }
}
