package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.request.RequestQueue
import com.netflix.nfgsdk.internal.graphql.api.config.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Config class for [NetflixApolloClient] which allows you to customize implementations
 *
 * @property dispatcher used to dispatch on coroutines
 */
internal class ApolloClientConfig(
    override val serverUrl: String,
    client: RequestQueue
) : GraphQLClientConfig {
    /**
     * Null makes NetflixApolloClient fall back to Dispatchers.IO.
     */
    override val dispatcher: CoroutineDispatcher? = null
    /**
     * All operations built from this config run through the given RequestQueue.
     */
    override val httpEngine: HttpEngine = MslHttpEngine(client)
}
