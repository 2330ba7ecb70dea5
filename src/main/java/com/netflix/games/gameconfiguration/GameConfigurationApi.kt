package com.netflix.games.gameconfiguration

import com.netflix.games.Callback

interface GameConfigurationApi {
    /**
     * Fetches the player's experimentation config for the given custom context, as JSON text.
     */
    fun getExperimentationPlayerConfig(variables: Map<String, String>, callback: Callback<String>)
}
