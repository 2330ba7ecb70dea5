/*
 * Builds a new achievements repository on each call, handing AchievementsRepoImpl the achievements
 * collector from the agent that the platform's agent registry holds under the name
 * GameFeaturesAgent.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoProvider {
    fun getRepo(): AchievementsRepo {
        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgentByName("GameFeaturesAgent")
        // A missing platform, registry or agent, or an agent of another type, leads to a null
        // collector rather than an exception.
        val gameFeaturesAgent = agent as? GameFeaturesAgent
        return AchievementsRepoImpl(gameFeaturesAgent?.getAchievementsCollector())
    }

    /** The current profile's achievements, as the SDK notification queue's achievements source reads them. */
    val achievementsState: AchievementsRepo
        get() = getRepo()
}
