package com.netflix.mediaclient.service.msl.volley;

/**
 * An MSL request that carries one GraphQL operation; the reply is the GraphQL response body.
 */
public abstract class GraphQLMSLVolleyRequest extends MSLVolleyRequest<Object> {
    /** The GraphQL request: operation name, document and variables. */
    protected abstract String requestBody();
}
