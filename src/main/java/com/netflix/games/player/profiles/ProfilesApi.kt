package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

interface ProfilesApi {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>

    /** Looks up the public profiles of the given players, keyed by player id. */
    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)

    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>)

    fun resetPreferredLanguage(callback: Callback<String?>)

    fun registerEventHandler(handler: ProfileEventHandler)

    fun unregisterEventHandler(handler: ProfileEventHandler)
}
