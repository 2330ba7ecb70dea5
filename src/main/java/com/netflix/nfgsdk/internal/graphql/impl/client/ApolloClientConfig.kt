package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.client.network.NetworkConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Config class for [NetflixApolloClient] which allows you to customize implementations
 *
 * @property dispatcher used to dispatch on coroutines
 */
internal class ApolloClientConfig(
    private val serverUrl: String,
    client: DataRequestSender
) : NetworkConfig {
    override fun getEndpoint(): String = serverUrl

    /**
     * Null makes NetflixApolloClient fall back to Dispatchers.IO.
     */
    override fun getDispatcher(): CoroutineDispatcher? = null

    /**
     * All operations built from this config run through the given sender's queue.
     */
    private val httpEngine: HttpEngine = MslHttpEngine(client)

    override fun getHttpEngine(): HttpEngine = httpEngine
}
