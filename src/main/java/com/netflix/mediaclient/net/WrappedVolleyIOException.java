package com.netflix.mediaclient.net;

import com.android.volley.VolleyError;

import java.io.IOException;

/**
 * Carries the VolleyError that a connection ended with through the MSL layer, whose streams can
 * only throw IOException; the request that sent it takes the error back out.
 */
public final class WrappedVolleyIOException extends IOException {
    public WrappedVolleyIOException(VolleyError error) {
        super(error);
    }

    public VolleyError getVolleyError() {
        return (VolleyError) getCause();
    }
}
