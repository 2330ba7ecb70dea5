package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The legacy gamer profile id and access token of one profile. */
interface GamerProfileProvider {
    fun gamerProfileId(): NetflixResult<String>

    fun accessToken(): NetflixResult<String>
}
