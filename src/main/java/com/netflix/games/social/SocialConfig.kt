package com.netflix.games.social

/**
 * The social configuration the NRTS handler and the menu read: whether the social screens run in
 * the web view, as the social agent's UI experience says (false without a platform).
 */
object SocialConfig {
    fun isWebViewEnabled(): Boolean = SocialUtil.isWebViewExperience()
}
