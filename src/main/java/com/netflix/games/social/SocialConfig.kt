package com.netflix.games.social

import com.netflix.games.social.ui.SocialUiMode
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The social configuration the NRTS handler and the menu read: whether the social screens run in
 * the web view, as the social agent's UI experience says (false without a platform).
 */
object SocialConfig {
    fun isWebViewEnabled(): Boolean {
        val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatform
            ?.getAgentRegistry()
            ?.getAgent(GameFeaturesAgent::class.java)
        return SocialUiMode.WEBVIEW == gameFeaturesAgent?.getCompositeCollector()?.getSocialUxType()
    }
}
