/*
 * Both execute overloads build an Apollo call from the shared client, add headers to it, then pass
 * it to one common runner. Header setup returns the user action id made by the listener, and the
 * runner reuses it so that the start, response and end reports for a request share that id. The
 * listener is optional: with none, no tracing headers are sent and all reporting is skipped.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeMetricsListener

/**
 * Runs GraphQL queries and mutations, adds the request headers and reports each
 * request's start, response and end to the QoE listener, if there is one.
 */
internal class GraphQlCallExecutor(
    private val clientSource: NetflixApolloClient,
    private val listener: QoeMetricsListener? = QoeManager.instance?.metricsListener(),
) : GraphQlClient {

    override suspend fun <Q : Query.Data> execute(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?,
    ): ApolloResponse<Q> {
        val call = clientSource.apolloClient.query(query)
        // Queries always go at NORMAL priority, and their headers are added before executeCall
        // because the call runs there.
        return executeCall(call, addRequestHeaders(call, profileGuid, requestUuid, RequestPriority.NORMAL))
    }

    override suspend fun <M : Mutation.Data> execute(
        mutation: Mutation<M>,
        priority: RequestPriority,
        profileGuid: String?,
        addUserTokens: Boolean,
        requestUuid: String?,
    ): ApolloResponse<M> {
        val call = clientSource.apolloClient.mutation(mutation)
        // When addUserTokens is false, no tokens header is sent at all.
        if (addUserTokens) {
            call.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        return executeCall(call, addRequestHeaders(call, profileGuid, requestUuid, priority))
    }

    private suspend fun <O : Operation.Data> executeCall(
        call: ApolloCall<O>,
        userActionId: String?,
    ): ApolloResponse<O> {
        val name = call.operation.name()
        // Start is reported before executeV3 and end after onResponse, so if executeV3 throws,
        // neither onResponse nor onRequestEnd is reported.
        listener?.onRequestStart(userActionId, name)
        val resp = call.executeV3()
        listener?.onResponse(call, resp, userActionId)
        listener?.onRequestEnd(userActionId, name)
        return resp
    }

    /** Adds priority, tracing, profile and request id headers; returns the user action id, if any. */
    private fun <O : Operation.Data> addRequestHeaders(
        call: ApolloCall<O>,
        profileGuid: String?,
        requestUuid: String?,
        priority: RequestPriority,
    ): String? {
        val userActionId = listener?.createUserActionId(call)
        // Every request, queries included, is forced to HTTP POST and carries its priority as the
        // text of RequestPriority.toString().
        call.addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString())
            .httpMethod(HttpMethod.Post)
        if (userActionId != null) {
            // The same user action id fills both tracing headers. Without a listener it is null
            // and both headers are skipped.
            call.addHttpHeader("X-Netflix.tracing.cl.userActionId", userActionId)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", userActionId)
        }
        // Null or empty profile ids and request uuids are left out rather than sent as empty
        // headers.
        if (!profileGuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        if (!requestUuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix.request.uuid", requestUuid)
        }
        return userActionId
    }
}
