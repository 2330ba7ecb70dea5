/*
 * Builds one ApolloClient from a NetworkConfig when the object is constructed. Requests are
 * composed by MslHttpRequestComposer against the config's endpoint and executed by the config's
 * HttpEngine. An optional QoE HTTP interceptor is added, and every operation passes through
 * HttpMethodInterceptor.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.nfgsdk.internal.graphql.client.network.NetworkConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.HttpMethodInterceptor
import com.netflix.nfgsdk.internal.graphql.impl.request.MslHttpRequestComposer
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [ApolloClient] wrapper used for creation and configuration
 *
 * @param config supplies the endpoint, dispatcher and http engine
 */
internal class NetflixApolloClient(private val config: NetworkConfig) {
    /**
     * Falls back to Dispatchers.IO when the config returns null, as ApolloClientConfig does;
     * assigning a new value later does not change apolloClient, which took its dispatcher in init.
     */
    @JvmField
    var dispatcher: CoroutineDispatcher = config.dispatcher ?: Dispatchers.IO

    val apolloClient: ApolloClient

    init {
        Log.i(logTag, "Building ApolloClient")

        // Requests are composed against config.endpoint and sent through config.httpEngine.
        apolloClient = ApolloClient.Builder()
            .dispatcher(dispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(MslHttpRequestComposer(config.endpoint))
                    .httpEngine(config.httpEngine)
                    .run {
                        // The QoE interceptor is added only if QoeManager.instance exists when
                        // this client is built; a manager that appears later is not picked up.
                        QoeManager.instance?.getInterceptorProvider()?.let {
                            addInterceptor(it.getHttpInterceptor())
                        }
                        build()
                    }
            )
            .addInterceptor(HttpMethodInterceptor(HttpMethod.Post, HttpMethod.Post))
            .build()
    }

    companion object : LogTagProvider("NetflixApolloClient")
}
