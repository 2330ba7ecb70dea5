package com.netflix.games.gameconfiguration.service

import com.netflix.games.NetflixResult

/** Fetches the player's game configuration for a custom context, as JSON text. */
internal interface GameConfigurationService {
    suspend fun fetchConfiguration(customContext: Map<String, String>): NetflixResult<String>
}
