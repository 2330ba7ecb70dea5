/*
 * Fetches the context behind a deep link for the current player profile, handing the network call
 * to DeepLinksRepository along with a fresh request ID.
 */
package com.netflix.games.messaging.deeplinks.usecase

import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithMetadata
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.network.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

class DeepLinkContextProvider(
    private val agent: UserAgent,
    private val linkGenerator: DeepLinksRepository
) {
    /**
     * Fails fast with code -3 and null metadata when no profile is active, so the repository is
     * never called without a profile GUID.
     */
    suspend fun fetchContext(link: String): ResultWithMetadata<DeepLinkContext> {
        val profileGuid = agent.currentProfileGuid
            ?: return ResultWithMetadata(
                data = NetflixResult.withError(
                    -3,
                    "Profile cuid not found. Getting the deep link context requires a player to be present."
                ),
                metadata = null
            )

        // A new random UUID on every call, so each lookup carries its own request identifier even
        // for the same link.
        val requestId = UUID.randomUUID().toString()

        return linkGenerator.fetchDeepLinkContext(
            profileGuid, requestId, link
        )
    }
}
