package com.netflix.mediaclient.network.graphql.client.request

/** Priority of a GraphQL request, sent with it as the X-Netflix-Internal-Volley-Priority header. */
enum class RequestPriority {
    NORMAL,
}
