package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The server side of the profiles API: public profiles by id, the preferred language, profile events. */
interface ProfilesService {
    suspend fun getProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>>

    suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String?>

    suspend fun resetPreferredLanguage(): NetflixResult<String?>

    fun addEventHandler(handler: ProfileEventHandler)

    fun removeEventHandler(handler: ProfileEventHandler)
}
