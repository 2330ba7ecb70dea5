/*
 * Turns repository calls into one-shot GraphQL requests on the shared client: each call builds a
 * fresh request object and runs its execute, so nothing but the client is kept between calls.
 */
package com.netflix.games.messaging.deeplinks.network

import com.netflix.games.ResponseResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import java.net.URL

internal class DeepLinkRepositoryImpl(
    private val client: GraphQlClient
) : DeepLinkRepository {
    /**
     * The entity id goes out as the profile guid, the session id as the request id and the
     * optional payload as the source.
     */
    override suspend fun generateLink(
        entityId: String,
        sessionId: String,
        deepLinkPayload: String?
    ): ResponseResult<URL> = CreateDeepLinkRequest(
        client = client,
        source = deepLinkPayload,
        profileGuid = entityId,
        requestId = sessionId
    ).execute()

    override suspend fun fetchDeepLinkContext(
        clientId: String,
        sessionId: String,
        linkId: String
    ): ResponseResult<DeepLinkContext> = GetDeepLinkContextRequest(
        client = client,
        clientId = clientId,
        sessionId = sessionId,
        linkId = linkId
    ).execute()
}
