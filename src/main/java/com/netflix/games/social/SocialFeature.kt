package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Whether the social features are on for this game, and which, as the SDK config says; off while
 * the platform or its config agent is not there.
 */
object SocialFeature {
    private val sdkConfigAgent: SdkConfigAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)

    fun isEnabled(): Boolean = sdkConfigAgent?.isSocialEnabled() ?: false

    fun getFeatureFlags(): SocialFeatureFlags = sdkConfigAgent?.getSocialFeatureFlags() ?: SocialFeatureFlags()
}
