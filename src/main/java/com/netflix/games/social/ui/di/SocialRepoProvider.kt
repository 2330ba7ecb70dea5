/*
 * Builds a SocialRepo from three agents found in the platform's agent registry. An unset platform
 * property leads to IllegalStateException. SocialSession is initialized only after all three
 * agents are present, and before the repo is built.
 */
package com.netflix.games.social.ui.di

import com.netflix.games.social.SocialSession
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.a.SocialRepoImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Social UI repo provider.
 *
 * Obtains the platform agents and creates the [SocialRepo].
 */
object SocialRepoProvider {
    fun socialRepo(): SocialRepo {
        // The safe cast yields null both when no agent has this name and when the agent is not a
        // GameFeaturesAgent, so either case reaches the check below.
        val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent
        // If the registry exists but lacks this agent, requireNotNull throws
        // IllegalArgumentException instead of yielding null.
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) }
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) }

        if (gameFeaturesAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }

        if (sdkConfigAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }

        if (userAgent == null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
        }

        SocialSession.initialize()

        return SocialRepoImpl(
            gameFeaturesAgent.getCompositeCollector(),
            sdkConfigAgent,
            userAgent
        )
    }
}
