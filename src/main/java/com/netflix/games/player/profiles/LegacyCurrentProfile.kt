package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * An implementation of [CurrentProfile] that proxies the legacy gamer values
 * to a legacy implementation.
 */
class LegacyCurrentProfile(
    profileId: String,
    profileName: String?,
    profileGuid: String?,
    private val legacy: GamerProfileProvider
) : CurrentProfile(profileId, profileName, profileGuid) {
    /** @return the legacy gamer profile id. */
    override fun getLegacyGamerProfileId(): NetflixResult<String> {
        // Both legacy values are forwarded from the legacy object on every call; this class keeps
        // no copy.
        return legacy.gamerProfileId()
    }

    /** @return the legacy gamer access token. */
    override fun getLegacyGamerAccessToken(): NetflixResult<String> {
        return legacy.accessToken()
    }
}
