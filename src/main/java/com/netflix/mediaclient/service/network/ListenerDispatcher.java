/*
 * Routes each request lifecycle event (header building, pre-request, response, error) from
 * BaseInterceptor to every registered RequestListener whose class filters accept the request.
 * Registrations live in one static list shared by all dispatcher instances, so each registration
 * receives events from every dispatcher. Each event walks that list in order and calls the
 * matching listeners synchronously on the calling thread.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BaseHttpStack;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards request events to the registered listeners whose filters match the request
 */
public final class ListenerDispatcher extends BaseInterceptor {
    /**
     * CopyOnWriteArrayList makes each loop iterate over a snapshot, so a change to the list during
     * dispatch does not throw ConcurrentModificationException and only affects later events.
     */
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public ListenerDispatcher(Context context, BaseHttpStack delivery) {
        super(context, delivery);
    }

    /**
     * Every matching listener writes into the same headers map, so a listener later in the list
     * can overwrite a header set by an earlier one.
     */
    @Override
    public final void addHeaders(Request<?> request, Map<String, String> headers) {
        Context context = this.context;
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.addHeaders(request, headers);
            }
        }
    }

    @Override
    public final void onPreRequest(Request<?> request) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onPreRequest(request);
            }
        }
    }

    @Override
    public final void onResponse(Request<?> request, NetworkResponse response) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onResponse(request, response);
            }
        }
    }

    /**
     * BaseInterceptor calls this before rethrowing the VolleyError; an exception thrown by a
     * listener here propagates in place of that error.
     */
    @Override
    public final void onError(Request<?> request, VolleyError error) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onError(request, error);
            }
        }
    }

    /**
     * Pairs a listener with optional request-class filters; Class.isInstance also accepts
     * subclasses, so a filter on a superclass matches its subclasses too.
     */
    static class Registration {
        RequestListener listener;
        private List<Class> filters;

        public boolean matches(Request<?> request) {
            // no filters means every request matches
            if (filters == null || filters.isEmpty()) {
                return true;
            }

            // One matching filter is enough: with filters [A, B], a request that is an instance of
            // B matches even if it is not an A.
            for (Class filter : filters) {
                if (filter.isInstance(request)) {
                    return true;
                }
            }

            return false;
        }
    }
}
