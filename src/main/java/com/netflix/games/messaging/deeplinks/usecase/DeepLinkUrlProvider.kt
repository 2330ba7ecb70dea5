/*
 * Creates a shareable link for the current player profile by passing the profile GUID, a new
 * request ID and the optional link to DeepLinksRepository.generateLink.
 */
package com.netflix.games.messaging.deeplinks.usecase

import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithMetadata
import com.netflix.games.messaging.deeplinks.network.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.UUID

class DeepLinkUrlProvider(
    private val agent: UserAgent,
    private val linkGenerator: DeepLinksRepository
) {
    /**
     * link may be null and is passed on unchanged; without an active profile the call returns
     * error -3 with null metadata and sends no request.
     */
    suspend fun createLink(link: String?): ResultWithMetadata<URL> {
        val profileGuid = agent.currentProfileGuid
            ?: return ResultWithMetadata(
                data = NetflixResult.withError(
                    -3,
                    "Profile cuid not found. Generating a deep link requires a player to be present."
                ),
                metadata = null
            )

        // Generated per call, so no two link requests share an identifier.
        val requestId = UUID.randomUUID().toString()

        return linkGenerator.generateLink(profileGuid, requestId, link)
    }
}
