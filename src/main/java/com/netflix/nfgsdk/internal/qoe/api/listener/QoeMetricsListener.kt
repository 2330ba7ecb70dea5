package com.netflix.nfgsdk.internal.qoe.api.listener

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** Hears the start, the response and the end of each GraphQL request. */
interface QoeMetricsListener {
    fun <D : Operation.Data> createUserActionId(call: ApolloCall<D>): String?

    fun onRequestStart(userActionId: String?, operationName: String)

    fun <D : Operation.Data> onResponse(call: ApolloCall<D>, response: ApolloResponse<D>, userActionId: String?)

    fun onRequestEnd(userActionId: String?, operationName: String)
}
