package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.metrics.MetricsContextProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityReporter

/**
 * The current profile as the user agent holds it, with its legacy gamer values; -3 while no profile
 * is selected. A saved language is set on that profile.
 */
internal class ProfileCacheImpl(
    private val userAgent: UserAgent,
    private val sdkConfig: SdkConfigAgent,
    private val identityReporter: PlayerIdentityReporter,
) : ProfileStorage {
    override fun currentProfile(): NetflixResult<CurrentProfile> {
        val profile = userAgent.currentProfile ?: return NetflixResult.withError(-3)
        val legacy = GamerProfileProviderImpl(
            profile.gamerProfileId,
            profile.gamerAccessToken,
            identityReporter,
            MetricsContextProvider { profile.ucid },
            sdkConfig
        )
        return NetflixResult.withData(LegacyCurrentProfile(profile.ucid, profile.profileName, profile.profileGuid, legacy))
    }

    override fun saveLanguage(language: String) = userAgent.setPreferredLanguage(language)
}
