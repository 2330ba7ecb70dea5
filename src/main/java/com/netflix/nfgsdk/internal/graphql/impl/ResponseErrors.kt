package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** A response's error code as the error events carry it (text; null on success). */
object ResponseErrors {
    fun <D : Operation.Data> errorCode(response: ApolloResponse<D>): String? = ResponseUtils.errorCode(response)?.toString()
}
