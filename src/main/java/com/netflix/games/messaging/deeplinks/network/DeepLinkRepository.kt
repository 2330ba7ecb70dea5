package com.netflix.games.messaging.deeplinks.network

import com.netflix.games.ResultWithMetadata
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/** The backend's deep links, asked for on behalf of a profile with a request id. */
interface DeepLinkRepository {
    /** A new link that carries the payload (none when null). */
    suspend fun generateLink(profileGuid: String, requestId: String, link: String?): ResultWithMetadata<URL>

    /** The context (payload and sender) of a link that a player shared. */
    suspend fun fetchDeepLinkContext(profileGuid: String, requestId: String, link: String): ResultWithMetadata<DeepLinkContext>
}

typealias DeepLinksRepository = DeepLinkRepository

/** The request that generates a link. */
typealias CreateDeepLinkRequest = DeepLinkGenerator
