package com.netflix.mediaclient.service.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * Hooks into the lifecycle of a network request.
 */
public interface RequestListener {

    /**
     * Called before a request is performed
     *
     * @param request request that will be performed
     */
    void onPreRequest(Request<?> request);

    /**
     * Lets the listener add headers for the request
     *
     * @param request request that will be performed
     * @param headers map of headers to add to
     */
    void addHeaders(Request<?> request, Map<String, String> headers);

    /**
     * @param request  the request that was performed
     * @param response the response of the request
     */
    void onResponse(Request<?> request, NetworkResponse response);

    /**
     * @param request that failed
     * @param error   the error that was thrown
     */
    void onError(Request<?> request, VolleyError error);
}
