package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The current profile as this device holds it, and the preferred language kept with it. */
interface ProfileStorage {
    fun currentProfile(): NetflixResult<CurrentProfile>

    fun saveLanguage(language: String)
}
