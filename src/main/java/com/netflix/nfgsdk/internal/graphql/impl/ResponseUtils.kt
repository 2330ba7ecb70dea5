package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/**
 * What the callers read from a GraphQL response besides its data: the numeric error code
 * (null on success, -3 when no player is selected, -1 otherwise), the server's trace id and the
 * first error message.
 */
object ResponseUtils {
    fun <D : Operation.Data> errorCode(response: ApolloResponse<D>): Int? = response.responseErrorCode()

    fun <D : Operation.Data> traceId(response: ApolloResponse<D>): String? = response.traceId()

    /** The server refused the request because it names no selected player (PERMISSION_DENIED). */
    fun <D : Operation.Data> isPlayerNotSelected(response: ApolloResponse<D>): Boolean = response.isPermissionDenied()

    fun <D : Operation.Data> errorMessage(response: ApolloResponse<D>): String? = response.errors?.firstOrNull()?.message
}
