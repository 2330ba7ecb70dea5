package com.netflix.apiclient

import com.netflix.mediaclient.service.deviceauth.DeviceAuthWebClient
import com.netflix.mediaclient.service.network.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlCallExecutor
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient

/**
 * Builds the platform's GraphQL client: an Apollo client for the web client's endpoint whose
 * operations go out through the given sender's queue, run by GraphQlCallExecutor.
 */
class GraphQLClientFactory {
    fun create(webClient: DeviceAuthWebClient, dataRequestSender: DataRequestSender): GraphQlClient =
        GraphQlCallExecutor(NetflixApolloClient(ApolloClientConfig(webClient.getUrl().toString(), dataRequestSender)))
}
