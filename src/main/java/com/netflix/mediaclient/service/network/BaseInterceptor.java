package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

import java.util.Map;

/**
 * Performs each request and reports its lifecycle to the {@link RequestListener} methods.
 */
public abstract class BaseInterceptor extends BasicNetwork implements RequestListener {
    protected final Context context;

    public BaseInterceptor(Context context, BaseHttpStack delivery) {
        super(delivery);
        // Only the application context is kept, so this object does not hold on to an Activity or
        // another short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        return execute(request);
    }

    /**
     * onPreRequest runs first. onResponse runs only on success. onError runs only when super.performRequest
     * throws VolleyError, and the error is rethrown so callers still see it. A runtime exception
     * from a listener propagates without onError.
     */
    private NetworkResponse execute(Request<?> request) throws VolleyError {
        try {
            onPreRequest(request);
            NetworkResponse valid = super.performRequest(request);
            onResponse(request, valid);
            return valid;
        } catch (VolleyError e) {
            onError(request, e);
            throw e;
        }
    }

    public final void set(Request request, Map<String, String> headers) {
        addHeaders(request, headers);
    }

    @Override
    public void addHeaders(Request<?> request, Map<String, String> headers) {
        // no-op
    }
}
