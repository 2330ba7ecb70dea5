package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority

interface GraphQlClient {
    // Both strings default to "", which the executor treats like null: no header is sent.
    suspend fun <Q : Query.Data> execute(
        query: Query<Q>,
        profileGuid: String? = "",
        requestUuid: String? = "",
    ): ApolloResponse<Q>

    // Unset arguments get NORMAL priority, no profile, no user tokens and no request id.
    suspend fun <M : Mutation.Data> execute(
        mutation: Mutation<M>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = "",
        addUserTokens: Boolean = false,
        requestUuid: String? = "",
    ): ApolloResponse<M>
}
