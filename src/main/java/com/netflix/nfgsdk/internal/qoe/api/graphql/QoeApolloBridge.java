/*
 * Contract between the QoE layer and Apollo GraphQL calls: it describes and logs calls and
 * responses, supplies an HttpInterceptor, and sets headers, attributes and events.
 */
package com.netflix.nfgsdk.internal.qoe.api.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.network.http.HttpInterceptor;

import org.json.JSONException;

public interface QoeApolloBridge {
    <O extends Operation.Data> String describeCall(ApolloCall<O> apolloCall);

    <O extends Operation.Data> void logResponse(ApolloCall<O> apolloCall, ApolloResponse<O> apolloResponse, String text);

    /**
     * Declared to throw JSONException, so callers must handle bad JSON.
     */
    void handleJson(String json) throws JSONException;

    void sendEvent(String event);

    HttpInterceptor getHttpInterceptor();

    void putHeader(String name, String value);

    void logMessage(String message);

    void setAttribute(String name, String value);
}
