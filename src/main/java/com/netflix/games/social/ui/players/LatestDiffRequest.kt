/*
 * Loads the social profile for the session id fixed at construction. Each fetchProfile call builds
 * a fresh profile loader from the agent's source, store, cache and mapper. It returns that
 * loader's result for the session id unchanged.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.profile.SocialProfileLoader
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.mediaclient.service.user.UserAgent

internal class LatestDiffRequest(
    private val metricsCollector: SocialPlayersController,
    private val sessionId: String
) {
    suspend fun fetchProfile(userAgent: UserAgent): NetflixResult<SocialProfile> {
        return SocialProfileLoader(
            metricsCollector.profileSource,
            metricsCollector.profileStore,
            metricsCollector.profileCache,
            metricsCollector.profileMapper
        ).load(sessionId)
    }
}
