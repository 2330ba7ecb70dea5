package com.netflix.games.social.ui.provider

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The social state the SDK notification queue's social source reads: the platform's social agent,
 * whose notifications it observes, shows and acknowledges. Throws without a platform.
 */
object SocialUiProvider {
    val socialState: SocialUiAgentImpl
        get() {
            val agent = NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRegistry()
                ?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent
                ?: throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
            return agent.getCompositeCollector()
        }
}
