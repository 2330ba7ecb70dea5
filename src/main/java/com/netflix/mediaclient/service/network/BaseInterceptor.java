package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netflix.android.volley.setIsValid;

import java.util.Map;

/**
 * Performs each request and reports its lifecycle to the {@link RequestListener} methods.
 */
public abstract class BaseInterceptor extends com.netflix.android.volley.d.getMetric implements RequestListener {
    protected final Context context;

    public BaseInterceptor(Context context, com.netflix.android.volley.d.diff delivery) {
        super(delivery);
        // Only the application context is kept, so this object does not hold on to an Activity or
        // another short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final setIsValid diff(Request<?> request) throws VolleyError {
        return execute(request);
    }

    /**
     * onPreRequest runs first. onResponse runs only on success. onError runs only when super.diff
     * throws VolleyError, and the error is rethrown so callers still see it. A runtime exception
     * from a listener propagates without onError.
     */
    private setIsValid execute(Request<?> request) throws VolleyError {
        try {
            onPreRequest(request);
            setIsValid valid = super.diff(request);
            onResponse(request, valid);
            return valid;
        } catch (VolleyError e) {
            onError(request, e);
            throw e;
        }
    }

    @Override
    public final void set(Request request, Map<String, String> headers) {
        addHeaders(request, headers);
    }

    @Override
    public void addHeaders(Request<?> request, Map<String, String> headers) {
        // no-op
    }
}
