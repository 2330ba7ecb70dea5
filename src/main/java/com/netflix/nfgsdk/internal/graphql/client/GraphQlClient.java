package com.netflix.nfgsdk.internal.graphql.client;

import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority;

import kotlin.coroutines.Continuation;

public interface GraphQlClient {
    <Q extends Query.Data> Object execute(Query<Q> query, String str, String str2, Continuation<? super ApolloResponse<Q>> continuation);

    <M extends Mutation.Data> Object execute(Mutation<M> mutation, RequestPriority priority, String str, boolean z, String str2, Continuation<? super ApolloResponse<M>> continuation);

    // Applies the default value for every argument whose bit is set in mask
    static Object execute$default(GraphQlClient graphQlClient, Query query, String str, String str2, Continuation continuation, int mask, Object marker) {
        // Mask bit 1 belongs to the query, which has no default; e.g. mask 6 blanks both strings.
        if ((mask & 2) != 0) {
            str = "";
        }
        if ((mask & 4) != 0) {
            str2 = "";
        }
        return graphQlClient.execute(query, str, str2, continuation);
    }

    // Applies the default value for every argument whose bit is set in mask
    static Object execute$default(GraphQlClient graphQlClient, Mutation mutation, RequestPriority priority, String str, boolean z, String str2, Continuation continuation, int mask, Object marker) {
        // Unset bits keep the caller's values; e.g. mask 10 (2|8) gives NORMAL priority and z
        // false, leaving str as passed.
        if ((mask & 2) != 0) {
            priority = RequestPriority.NORMAL;
        }
        if ((mask & 4) != 0) {
            str = "";
        }
        if ((mask & 8) != 0) {
            z = false;
        }
        if ((mask & 16) != 0) {
            str2 = "";
        }
        return graphQlClient.execute(mutation, priority, str, z, str2, continuation);
    }
}
