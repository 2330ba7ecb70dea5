package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo

/** Value of the X-Netflix-TraceId response header, if present. */
internal fun <D : Operation.Data> ApolloResponse<D>.traceId(): String? {
    val httpInfo = executionContext[HttpInfo.Key]
    // Names are matched ignoring case, and the first match wins. This is null when the context
    // carries no HttpInfo.
    return httpInfo?.headers?.firstOrNull {
        it.name.equals("X-Netflix-TraceId", ignoreCase = true)
    }?.value
}

/** True if any error carries the PERMISSION_DENIED error type extension. */
internal fun <D : Operation.Data> ApolloResponse<D>.isPermissionDenied(): Boolean {
    val errors = this.errors ?: return false
    return errors.any { err ->
        err.extensions?.get("errorType") == "PERMISSION_DENIED"
    }
}

/**
 * Numeric error code derived from a typed response
 * (-3 = permission denied; -1 = errors or no data; null = success).
 */
internal fun <D : Operation.Data> ApolloResponse<D>.responseErrorCode(): Int? = when {
    // Permission denied is checked first, so it yields -3 even when data is also present.
    isPermissionDenied() -> -3
    // A response with no errors but null data still counts as -1.
    hasErrors() || data == null -> -1
    else -> null
}
