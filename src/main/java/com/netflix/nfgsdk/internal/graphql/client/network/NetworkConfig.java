/*
 * Supplies the coroutine dispatcher, Apollo HTTP engine and endpoint string for the GraphQL
 * client's network layer.
 */
package com.netflix.nfgsdk.internal.graphql.client.network;

import com.apollographql.apollo.network.http.HttpEngine;

import kotlinx.coroutines.CoroutineDispatcher;

public interface NetworkConfig {
    CoroutineDispatcher getDispatcher();

    HttpEngine getHttpEngine();

    String getEndpoint();
}
