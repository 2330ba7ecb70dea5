package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The profile the player is playing with. */
abstract class CurrentProfile(val profileId: String, val profileName: String?, val profileGuid: String?) {
    abstract fun getLegacyGamerProfileId(): NetflixResult<String>

    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>
}
